/*
 * Robolectric tests of the agricultural list screen against the stub server. Each test builds the
 * screen from a menu row fetched from the "agricMenus" table, waits for the asynchronous load,
 * then checks rows, taps and paging. The menu id decides what the list holds: menu "6" lists
 * articles, menu "5" lists questions and offers an ask button, and menu "436" starts empty. One
 * test fills menu 436 with 21 copies of an article to reach a second page.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.AgriculturalModel;
import com.drarivel.dianxin.party.datong.home.models.MenuModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

public class Ac_AgriculturalListTest extends ServerTestBase {

    /** The menu item as Ac_AgriculturalSkills gets it from the server. */
    static MenuModel menu(StubServer server, String id) {
        // Gson maps the row's JSON fields onto MenuModel, so the intent carries the same
        // serializable object shape the menu grid passes on.
        return new Gson().fromJson(server.find("agricMenus", "ID", id), MenuModel.class);
    }

    static Ac_AgriculturalList open(StubServer server, String menuId) {
        // The list screen reads its menu from the "menu" extra.
        return launch(Ac_AgriculturalList.class, new Intent().putExtra("menu", menu(server, menuId)));
    }

    @Test
    public void articlesOfTheMenuOpenTheArticle() {
        Ac_AgriculturalList screen = open(server, "6");
        ListView list = (ListView) screen.findViewById(R.id.list_data);
        // Rows arrive after an asynchronous request, so the count is polled rather than read at
        // once.
        await(() -> list.getCount() == 2);
        // texts joins each row's visible texts with newlines: title, summary, date and a count for
        // each of the two articles.
        assertEquals("春小麦田间管理要点\n返青期追肥与浇水\n2024-03-01\n12\n地膜回收办法\n废旧地膜集中回收\n2024-02-20\n3\n", texts(list));
        // The first article has a picture and shows its photo view; the second has none, and its
        // view is gone rather than left blank.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_photo).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_photo).getVisibility());
        // Article menus hide the right-hand ask button; only the question menu below uses it.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_right).getVisibility());
        list.performItemClick(null, 0, 0);
        Intent detail = started(screen, Ac_AgriculturalDetail.class);
        // The detail screen gets the article id, the menu id as modelId, the title and the date as
        // string extras.
        assertEquals("n1|6|春小麦田间管理要点|2024-03-01", detail.getStringExtra("id") + "|" + detail.getStringExtra("modelId")
                + "|" + detail.getStringExtra("title") + "|" + detail.getStringExtra("date"));
    }

    @Test
    public void questionsOpenTheAnswerAndAskingNeedsASignIn() {
        Ac_AgriculturalList screen = open(server, "5");
        ListView list = (ListView) screen.findViewById(R.id.list_data);
        await(() -> list.getCount() == 1);
        assertEquals("玉米叶子发黄怎么办?\n2024-04-02 10:00:00\n5\n", texts(list));
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("q1|5|玉米叶子发黄怎么办?", detail.getStringExtra("id") + "|" + detail.getStringExtra("modelId")
                + "|" + detail.getStringExtra("title"));

        View ask = screen.findViewById(R.id.tv_right);
        ask.performClick();
        // Asking without a signed-in user leads to sign-in instead of the answer screen.
        asksToSignIn(screen);
        signIn();
        // Drops the sign-in start queued by the first tap, so the next read sees only what the
        // second tap starts.
        shadowOf(screen).clearNextStartedActivities();
        ask.performClick();
        // The answer screen is started for a result with request code 1.
        ShadowActivity.IntentForResult answer = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Ac_On_Line_Answer.class.getName(), answer.intent.getComponent().getClassName());
        assertEquals(1, answer.requestCode);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfTwenty() {
        // Copies article n2 21 times into menu 436 as m0…m20, dated 2023-01-01 through 2023-01-21.
        for (int i = 0; i < 21; i++) {
            JsonObject n = server.find("agricNews", "InformationId", "n2").deepCopy();
            n.addProperty("InformationId", "m" + i);
            n.addProperty("TypeId", "436");
            n.addProperty("AddDate", String.format("2023-01-%02d", i + 1));
            server.table("agricNews").add(n);
        }
        ListView list = (ListView) open(server, "436").findViewById(R.id.list_data);
        // The first request returns a page of 20 rows.
        await(() -> list.getCount() == 20);
        scrollToEnd(list);
        await(() -> list.getCount() == 21);
        // Position 20 holds m0, the oldest date, so the list runs newest first and the second page
        // brings just that one row.
        assertEquals("m0", ((AgriculturalModel) list.getItemAtPosition(20)).getId());
    }

    @Test
    public void menuWithoutArticlesShowsTheEmptyImage() {
        // Menu 436 has no articles until a test adds them, so the empty image must appear.
        View empty = open(server, "436").findViewById(R.id.iv_null);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
