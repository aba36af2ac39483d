/*
 * Tests the party-course screen. It loads the menus under a parent id as tabs in rv_typemenu and
 * as pages in a ViewPager, and each course page lists courses in lv_info below a header row. A
 * link tab (在线学院) opens a browser instead of a page, so tab positions and page positions differ.
 * The second test checks that mapping when the link tab comes first. open and openCourse are
 * static so other tests can start from a loaded screen.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;
import com.google.gson.JsonObject;

import org.junit.Test;

public class Ac_EducationTest extends ServerTestBase {

    /** The party-course screen as EducationAdapter opens it, once its tabs and first page are loaded. */
    static Ac_Education open() {
        Ac_Education screen = launch(Ac_Education.class, new Intent()
                .putExtra("parentid", "5a7ef43c48ad4e59bfa73fcc6355ea2d").putExtra("title", "党课"));
        // Ready once three tabs are bound and the first page's text shows 党章学习.
        await(() -> ((RecyclerView) screen.findViewById(R.id.rv_typemenu)).getChildCount() == 3
                && texts(screen.getWindow().getDecorView()).contains("党章学习"));
        return screen;
    }

    /** Taps a course of the first tab (the list's header is row 0) and opens the player it starts. */
    static Ac_NewEducationDetail openCourse(int row) throws ClassNotFoundException {
        Ac_Education screen = open();
        ListView list = Ac_NewEducationDetailTest.page((ViewPager) screen.findViewById(R.id.viewpager), 0).findViewById(R.id.lv_info);
        // Row 0 is the header, so row 1 is the first course.
        list.performItemClick(null, row, row);
        return (Ac_NewEducationDetail) next(screen);
    }

    @Test
    public void tabsListTheirCoursesAndACourseOpensThePlayer() {
        Ac_Education screen = open();
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("党史学习\n理论学习\n在线学院\n"));
        assertTrue(shown, shown.contains("党的光辉历程\n回顾党的百年奋斗历程\n播放: 8\n新时代党的建设\n暂无介绍\n播放: 10\n"));
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        ListView list = Ac_NewEducationDetailTest.page(pager, 0).findViewById(R.id.lv_info);
        // Position 1 is course c1, which carries three teaching data entries.
        list.performItemClick(null, 1, 1);
        EducationModel detail = (EducationModel) shadowOf(screen).getNextStartedActivity().getSerializableExtra("detail");
        assertEquals("c1", detail.getId());
        assertEquals(3, detail.getTbPartyTeachDataList().size());

        // 第二个菜单没有课程
        RecyclerView tabs = (RecyclerView) screen.findViewById(R.id.rv_typemenu);
        tabs.getChildAt(1).performClick();
        // The second tab selects the second page, whose menu has no courses.
        assertEquals(1, pager.getCurrentItem());
        await(() -> Ac_NewEducationDetailTest.page(pager, 1).findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);

        // 在线学院用浏览器打开
        tabs.getChildAt(2).performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://study.example/online", browser.getDataString());
        // The link tab starts a browser and leaves the pager on page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    /** The tab shown as chosen (the others have a plain white background). */
    private static int chosen(RecyclerView tabs) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The first child without a plain colour background is the chosen tab; -1 if none is.
            if (!(tabs.getChildAt(i).getBackground() instanceof ColorDrawable)) return i;
        }
        return -1;
    }

    @Test
    public void aLinkTabBeforeOtherTabsKeepsTabsAndPagesTogether() {
        // Sort 0 moves that menu first, and the added m3 with sort 4 comes last, giving four tabs:
        // 0 link, 1 and 2 course tabs, 3 m3.
        server.find("teachMenus", "id", "3fb3aa0bd5be40328a307af8674148b0").addProperty("sort", 0);
        JsonObject menu = new JsonObject();
        menu.addProperty("id", "m3");
        menu.addProperty("parent", "5a7ef43c48ad4e59bfa73fcc6355ea2d");
        menu.addProperty("sort", 4);
        menu.addProperty("name", "党规学习");
        server.table("teachMenus").add(menu);
        Ac_Education screen = launch(Ac_Education.class, new Intent()
                .putExtra("parentid", "5a7ef43c48ad4e59bfa73fcc6355ea2d").putExtra("title", "党课"));
        RecyclerView tabs = (RecyclerView) screen.findViewById(R.id.rv_typemenu);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        await(() -> tabs.getChildCount() == 4);
        // Tab 0 is the link, so the first chosen tab is 1, which shows page 0.
        assertEquals(1, chosen(tabs));
        // Pages skip the link, so page = tab − 1: tab 2 shows page 1, and paging to page 2 must
        // mark tab 3.
        tabs.getChildAt(2).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        await(() -> chosen(tabs) == 3);
    }
}
