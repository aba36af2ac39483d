package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_Data_AnalysisTest extends ServerTestBase {

    @Test
    public void rowsOpenTheStatisticsScreens() {
        Ac_Data_Analysis menu = launch(Ac_Data_Analysis.class, new Intent());
        int[] rows = {R.id.tv_households, R.id.tv_peopleNum, R.id.tv_study};
        Class<?>[] screens = {Ac_Statistical.class, Ac_party_rank.class, Ac_MagagerPersonnel.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife 两次点击之间要让主线程跑一下
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
