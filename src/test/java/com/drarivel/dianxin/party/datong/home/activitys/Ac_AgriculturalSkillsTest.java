/*
 * Tests the agricultural menu grid, which loads its items from the stub "agricMenus" table. A tap
 * opens either a content page (Ac_AgriculturalDetail2) or an article list (Ac_AgriculturalList),
 * and both get the tapped MenuModel under "menu". An empty table shows the empty image instead.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.MenuModel;

import org.junit.Test;

public class Ac_AgriculturalSkillsTest extends ServerTestBase {

    private static Ac_AgriculturalSkills open() {
        return launch(Ac_AgriculturalSkills.class, new Intent().putExtra("title", "农业技术"));
    }

    @Test
    public void contentMenuOpensItsPageOthersTheirList() {
        Ac_AgriculturalSkills screen = open();
        GridView grid = (GridView) screen.findViewById(R.id.gv_menu);
        await(() -> grid.getCount() == 4);
        assertEquals("农业资讯\n专家问答\n气象服务\n病虫防治\n", texts(grid));
        // Position 2, 气象服务, is a content menu, so it opens its page directly.
        grid.performItemClick(null, 2, 2);
        Intent page = started(screen, Ac_AgriculturalDetail2.class);
        assertEquals("c73cad1419ab4092924bb1f2ded113ca", ((MenuModel) page.getSerializableExtra("menu")).getID());
        // Position 1, 专家问答, opens the list screen instead.
        grid.performItemClick(null, 1, 1);
        Intent list = started(screen, Ac_AgriculturalList.class);
        assertEquals("专家问答", ((MenuModel) list.getSerializableExtra("menu")).getName());
    }

    @Test
    public void emptyMenuShowsTheEmptyImage() {
        // Clearing the table before launch makes the menu request return nothing.
        server.table("agricMenus").clear();
        View empty = open().findViewById(R.id.iv_null);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
