/*
 * Tests the menu screen reached from home tile 1, whose header and grid are filled from the
 * server's homeMenus table. With seven menu entries the first becomes the header and the other six
 * fill the grid, and each grid cell must open the listed screen in order. After one entry is
 * removed and the screen refreshed, six entries remain; they all go into the grid and the header
 * is hidden.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Task;

import org.junit.Test;

public class Ac_XxjyTest extends ServerTestBase {

    @Test
    public void headerAndGridOpenTheirScreens() throws Exception {
        Ac_NewPartyBuilding home = Ac_NewPartyBuildingTest.home();
        Ac_NewPartyBuildingTest.tapTile(home, 1);
        Ac_Xxjy menu = (Ac_Xxjy) next(home);
        GridView grid = (GridView) menu.findViewById(R.id.gv_xxjy);
        await(() -> grid.getAdapter().getCount() > 0);
        assertTrue(texts(menu.getWindow().getDecorView()).contains("学习教育"));
        // 7 项: 第一项作头部
        assertEquals("我的任务", text(menu, R.id.tv_wdrw));
        menu.findViewById(R.id.ll_renwu).performClick();
        started(menu, Ac_Task.class);
        // These are the expected screens in grid order; two cells open Ac_Government.
        Class<?>[] screens = {Ac_Education.class, Ac_StudyingHistory.class, Ac_Learning.class, Ac_Government.class,
                Ac_Task.class, Ac_Government.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // The click goes to item_root inside each cell, not to the cell view itself.
            row(grid, i).findViewById(R.id.item_root).performClick();
            started(menu, screens[i]);
        }

        // 偶数项: 没有头部, 全在宫格里
        server.table("homeMenus").removeIf(m -> m.get("id").getAsString().equals("b0690117wdrw"));
        // onRefresh is called directly to reload the menus from the server.
        menu.onRefresh();
        await(() -> menu.findViewById(R.id.ll_renwu).getVisibility() == View.GONE);
        assertEquals(6, grid.getAdapter().getCount());
    }
}
