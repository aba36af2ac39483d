/*
 * Tests the agricultural detail page, opened with an item id, a modelId, a title and a date. The
 * body is read back as the HTML last loaded into its WebView. modelId 6 gives an article whose
 * images are set to full width and whose server Click count is checked afterward. modelId 5 gives
 * a question together with its answer.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class Ac_AgriculturalDetailTest extends ServerTestBase {

    /** Opens the detail as Ac_AgriculturalList does for an item of this menu. */
    private static Ac_AgriculturalDetail open(String id, String modelId, String title, String date) {
        return launch(Ac_AgriculturalDetail.class, new Intent().putExtra("id", id).putExtra("modelId", modelId)
                .putExtra("title", title).putExtra("date", date));
    }

    /** The HTML shown in the page's WebView, or null before it is loaded. */
    static String html(android.app.Activity screen) {
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf((WebView) screen.findViewById(R.id.contentPanel)).getLastLoadDataWithBaseURL();
        // The result is null until a load happens, and that is the condition open and the tests
        // wait on.
        return shown == null ? null : shown.data;
    }

    @Test
    public void articleShowsItsTextWithFullWidthImagesAndCountsTheRead() {
        Ac_AgriculturalDetail screen = open("n1", "6", "春小麦田间管理要点", "2024-03-01");
        await(() -> html(screen) != null);
        assertTrue(html(screen), html(screen).startsWith("<p>返青期及时追肥。</p><img  style=\"width: 100%\" src=\"https://203.0.113.10:8088/userfiles/"));
        assertEquals("春小麦田间管理要点", text(screen, R.id.tv_title));
        assertEquals("2024-03-01", text(screen, R.id.tv_date));
        assertEquals(13, server.find("agricNews", "InformationId", "n1").get("Click").getAsInt());
    }

    @Test
    public void questionShowsTheQuestionAndItsAnswer() {
        Ac_AgriculturalDetail screen = open("q1", "5", "玉米叶子发黄怎么办?", "2024-04-02 10:00:00");
        await(() -> html(screen) != null);
        // The question and the answer are joined into one string with 问:, two br tags and 答:.
        assertEquals("问: 玉米叶子发黄怎么办?<br><br>答: 多为缺氮, 追施尿素。", html(screen));
    }
}
