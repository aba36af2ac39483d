/*
 * Checks that each of three rows on the data-analysis menu starts its statistics screen; rows and
 * screens are paired by index in two arrays, which must stay the same length.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;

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
            tap(menu, rows[i]);
            started(menu, screens[i]);
        }
    }
}
