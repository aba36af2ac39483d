/*
 * Tests the info list screen for a menu given by "parentid". It shows that menu's articles newest
 * first with no header row, and each article's source. A tap starts Ac_GovernmentDetail with the
 * tapped article. The health menu "4" also shows an online-booking button. Both an empty menu and
 * a stopped server end in the empty image.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import org.junit.Test;

public class Ac_InfoListTest extends ServerTestBase {

    private static Ac_InfoList open(String parentid, String title) {
        return launch(Ac_InfoList.class, new Intent().putExtra("parentid", parentid).putExtra("title", title));
    }

    @Test
    public void listsTheMenusArticlesNewestFirstAndOpensThem() {
        Ac_InfoList list = open("28ad2cd761e848ac8dee3012bea28250", "政务信息");
        ListView lv = (ListView) list.findViewById(R.id.lv_info);
        // Four articles, newest first; row i holds titles[i].
        await(() -> lv.getAdapter().getCount() == 4);
        String[] titles = {"春耕备耕工作有序推进", "大通镇召开全体干部大会", "古镇修缮工程开工", "便民服务大厅启用"};
        for (int i = 0; i < titles.length; i++) {
            assertTrue(texts(row(lv, i)).contains(titles[i]));
        }
        assertTrue(texts(row(lv, 1)).contains("来源:大通镇政府"));
        assertEquals(View.GONE, list.findViewById(R.id.iv_null).getVisibility());
        // The booking button is hidden for menus other than health.
        assertEquals(View.GONE, list.findViewById(R.id.guahao).getVisibility());
        assertTrue(texts(list.getWindow().getDecorView()).contains("政务信息"));
        // Position 2 is the third title, since there is no header here.
        lv.performItemClick(null, 2, 0);
        Intent detail = started(list, Ac_GovernmentDetail.class);
        assertEquals("古镇修缮工程开工", ((GovernmentInfoListBean) detail.getSerializableExtra("detail")).getTitle());
    }

    @Test
    public void healthMenuOffersOnlineBooking() {
        Ac_InfoList list = open("4", "医疗卫生");
        ListView lv = (ListView) list.findViewById(R.id.lv_info);
        await(() -> lv.getAdapter().getCount() == 1);
        list.findViewById(R.id.guahao).performClick();
        Intent booking = started(list, Ac_ExpressQueryDetail.class);
        assertEquals("在线挂号", booking.getStringExtra("title"));
        // Booking opens the generic web screen with this title and url.
        assertEquals("https://wy.guahao.com/fastorder/hospital", booking.getStringExtra("url"));
    }

    @Test
    public void emptyOrUnreachableListShowsTheEmptyImage() {
        View empty = open("579ce5db360a4a2f8e6fccbd0912d3dc", "组织生活会").findViewById(R.id.iv_null);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // With the server stopped the request fails, and the screen shows the same empty image as
        // for an empty menu.
        server.stop();
        View failed = open("28ad2cd761e848ac8dee3012bea28250", "政务信息").findViewById(R.id.iv_null);
        await(() -> failed.getVisibility() == View.VISIBLE);
    }
}
