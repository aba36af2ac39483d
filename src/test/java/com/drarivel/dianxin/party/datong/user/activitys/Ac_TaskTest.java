/*
 * Launches Ac_Task with four permissions granted and taps its three rows in turn. Each row must
 * start its screen carrying the matching title extra. After each click the test waits for the
 * start before checking it.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_DataUpload;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learn_Class;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_StudyingHistory;

import org.junit.Test;

public class Ac_TaskTest extends ServerTestBase {

    @Test
    public void rowsOpenTheirScreensWithTitles() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ac_Task task = launch(Ac_Task.class, new Intent());
        int[] rows = {R.id.ll_jd, R.id.tv_lishi, R.id.tv_data};
        Class<?>[] screens = {Ac_Learn_Class.class, Ac_StudyingHistory.class, Ac_DataUpload.class};
        // titles[i] is the title extra expected on the intent that starts screens[i].
        String[] titles = {"学习任务", "学习历史", "资料上传"};
        for (int i = 0; i < rows.length; i++) {
            task.findViewById(rows[i]).performClick(); // ButterKnife 的防连击: 等主线程放开
            await(() -> shadowOf(task).peekNextStartedActivity() != null);
            assertEquals(titles[i], started(task, screens[i]).getStringExtra("title"));
        }
    }
}
