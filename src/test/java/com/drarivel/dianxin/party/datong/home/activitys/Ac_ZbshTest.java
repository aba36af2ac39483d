/*
 * Tests the menu screen reached from home tile 2: its header must open the party activity list,
 * and each of its ten grid cells must open the expected screen in order. Location, camera, audio
 * and storage permissions are granted before the home screen starts. Cells that open the same
 * class are told apart by their extras, which are checked for cells 7 and 9.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_Party_Zz_List;

import org.junit.Test;

public class Ac_ZbshTest extends ServerTestBase {

    @Test
    public void headerAndGridOpenTheScreensOfTheirIds() throws Exception {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ac_NewPartyBuilding home = Ac_NewPartyBuildingTest.home();
        Ac_NewPartyBuildingTest.tapTile(home, 2);
        Ac_Zbsh menu = (Ac_Zbsh) next(home);
        GridView grid = (GridView) menu.findViewById(R.id.gv_zbsh);
        await(() -> grid.getAdapter().getCount() > 0);
        assertEquals("党员活动", text(menu, R.id.tv_zbsh));
        menu.findViewById(R.id.ll_view).performClick();
        started(menu, Ac_ActivityPartyList.class);
        // There are ten cells: Ac_InfoList appears three times and Ac_Government twice.
        Class<?>[] screens = {Ac_Party_Zz_List.class, Ac_InfoList.class, Ac_Df_Pay.class, Ac_DataUpload.class,
                Ac_Data_Analysis.class, Ac_MyHistoricalEvents.class, Ac_InfoList.class, Ac_InfoList.class,
                Ac_Government.class, Ac_Government.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // Unlike Ac_XxjyTest, the click goes to the cell view itself.
            row(grid, i).performClick();
            Intent started = started(menu, screens[i]);
            // Cell 7 passes its parent id in the "parentid" extra, and cell 9 passes its title in
            // "title".
            if (i == 7) assertEquals("579ce5db360a4a2f8e6fccbd0912d3dc", started.getStringExtra("parentid"));
            if (i == 9) assertEquals("支部建设", started.getStringExtra("title"));
        }
    }
}
