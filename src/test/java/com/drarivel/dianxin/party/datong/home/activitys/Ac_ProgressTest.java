/*
 * Tests a screen whose ViewPager holds three tabs, each listing the server's courses of one type;
 * it uses page() from Ac_NewEducationDetailTest to reach each page's view. Once all three pages
 * have loaded, the test checks the row texts, that tapping the tab labels moves the pager, and
 * that clicking a row opens the player with that course.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetailTest.page;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import org.junit.Test;

public class Ac_ProgressTest extends ServerTestBase {

    @Test
    public void threeTabsListTheTypesAndAnItemOpensThePlayer() {
        signIn();
        Ac_Progress screen = launch(Ac_Progress.class, new Intent().putExtra("title", "申报进度"));
        ViewPager pages = (ViewPager) screen.findViewById(R.id.contentPanel);
        // The pages load independently: the first two are ready once their titles appear, and the
        // third once its empty-data view becomes visible.
        await(() -> texts(page(pages, 0)).contains("新时代党的建设") && texts(page(pages, 1)).contains("党章学习")
                && page(pages, 2).findViewById(R.id.nulldata).getVisibility() == View.VISIBLE);
        // texts ends every text with a newline, so each row reads as title, description (a
        // placeholder when the course has none) and play count.
        assertEquals("新时代党的建设\n暂无介绍\n播放: 10\n", texts(page(pages, 0).findViewById(R.id.lv_jd)));
        assertEquals("党的光辉历程\n回顾党的百年奋斗历程\n播放: 8\n党章学习\n逐章学习党章\n播放: 5\n",
                texts(page(pages, 1).findViewById(R.id.lv_jd)));

        // The tab labels do not follow pager order: tv_pointed selects page 2 and tv_life selects
        // page 1.
        tap(screen, R.id.tv_pointed);
        assertEquals(2, pages.getCurrentItem());
        tap(screen, R.id.tv_life);
        assertEquals(1, pages.getCurrentItem());
        ((ListView) page(pages, 1).findViewById(R.id.lv_jd)).performItemClick(null, 1, 1);
        // The click above is at position 1 of the second page, which is its second row, so course
        // c3 is sent in the "detail" extra.
        Intent player = started(screen, Ac_NewEducationDetail.class);
        assertEquals("c3", ((EducationModel) player.getSerializableExtra("detail")).getId());
    }
}
