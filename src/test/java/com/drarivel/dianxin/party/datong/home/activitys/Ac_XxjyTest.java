package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Task;

import org.junit.Test;

public class Ac_XxjyTest extends ServerTestBase {

    private static String started(Ac_Xxjy from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerAndGridOpenTheirScreens() throws Exception {
        Ac_NewPartyBuilding home = Ac_NewPartyBuildingTest.home();
        Ac_NewPartyBuildingTest.tapTile(home, 1);
        Ac_Xxjy menu = (Ac_Xxjy) next(home);
        GridView grid = (GridView) menu.findViewById(R.id.gv_xxjy);
        await(() -> grid.getAdapter().getCount() > 0);
        assertTrue(texts(menu.getWindow().getDecorView()).contains("学习教育"));
        // 7 项: 第一项作头部
        assertEquals("我的任务", ((TextView) menu.findViewById(R.id.tv_wdrw)).getText().toString());
        menu.findViewById(R.id.ll_renwu).performClick();
        assertEquals(Ac_Task.class.getName(), started(menu));
        Class<?>[] screens = {Ac_Education.class, Ac_StudyingHistory.class, Ac_Learning.class, Ac_Government.class,
                Ac_Task.class, Ac_Government.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_root).performClick();
            assertEquals(screens[i].getName(), started(menu));
        }

        // 偶数项: 没有头部, 全在宫格里
        server.table("homeMenus").removeIf(m -> m.get("id").getAsString().equals("b0690117wdrw"));
        menu.onRefresh();
        await(() -> menu.findViewById(R.id.ll_renwu).getVisibility() == View.GONE);
        assertEquals(6, grid.getAdapter().getCount());
    }
}
