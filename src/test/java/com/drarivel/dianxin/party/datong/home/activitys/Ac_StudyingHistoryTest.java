package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Ac_StudyingHistoryTest extends ServerTestBase {

    static Ac_StudyingHistory open() {
        return launch(Ac_StudyingHistory.class, new Intent().putExtra("title", "学习历史"));
    }

    @Test
    public void listsStudiedCoursesAndOpensTheHistoryPlayer() {
        Ac_LoginTest.signIn("zhangsan", "123456");
        Ac_StudyingHistory screen = open();
        ListView list = (ListView) screen.findViewById(R.id.list_data);
        await(() -> list.getCount() == 1);
        assertEquals("新时代党的建设\n暂无介绍\n播放: 10\n", texts(list));
        list.performItemClick(null, 0, 0);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac_NewHistoryEducationDetail.class.getName(), player.getComponent().getClassName());
        assertEquals("c2", ((EducationModel) player.getSerializableExtra("detail")).getId());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfTwenty() {
        Ac_LoginTest.signIn("zhangsan", "123456");
        for (int i = 0; i < 21; i++) {
            JsonObject course = new JsonObject(), item = new JsonObject(), done = new JsonObject();
            course.addProperty("id", "h" + i);
            course.addProperty("fileTitle", "课程" + i);
            item.addProperty("id", "hd" + i);
            item.addProperty("courseId", "h" + i);
            item.addProperty("playCount", 0);
            done.addProperty("userId", "u1");
            done.addProperty("teachDataId", "hd" + i);
            done.addProperty("completeDate", String.format("2023-01-01 00:00:%02d", i));
            server.table("courses").add(course);
            server.table("teachData").add(item);
            server.table("teachDone").add(done);
        }
        ListView list = (ListView) open().findViewById(R.id.list_data);
        await(() -> list.getCount() == 20);
        list.setSelection(19);
        await(() -> list.getLastVisiblePosition() == 19);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> list.getCount() == 22);
        assertEquals("课程0", ((EducationModel) list.getItemAtPosition(21)).getFileTitle());
    }

    @Test
    public void emptyOrRefusedHistoryShowsTheEmptyImage() {
        View refused = open().findViewById(R.id.iv_null);
        await(() -> refused.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        Ac_LoginTest.signIn("lisi", "654321");
        Ac_StudyingHistory screen = open();
        await(() -> screen.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) screen.findViewById(R.id.list_data)).getCount());
    }
}
