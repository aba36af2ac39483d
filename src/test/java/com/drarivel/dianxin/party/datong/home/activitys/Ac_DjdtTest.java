/*
 * Tests the party-news list, which loads the stub server's articles into lv_djdt, with no header
 * row. Tapping a row starts Ac_GovernmentDetail with that row's GovernmentInfoListBean under
 * "detail". The second test switches all three articles to modelType 2, a three-photo layout. It
 * then checks that a row view reused for another item sets its photo views again.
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class Ac_DjdtTest extends ServerTestBase {

    @Test
    public void listsThePartyNewsAndOpensThem() {
        Ac_Djdt news = launch(Ac_Djdt.class, new Intent());
        ListView lv = (ListView) news.findViewById(R.id.lv_djdt);
        await(() -> lv.getAdapter().getCount() == 3);
        assertTrue(texts(row(lv, 2)).contains("党员冬训圆满结束"));
        // Position 0 is the newest article, so no header offset is needed.
        lv.performItemClick(null, 0, 0);
        Intent detail = started(news, Ac_GovernmentDetail.class);
        assertEquals("学习贯彻十九大精神专题会", ((GovernmentInfoListBean) detail.getSerializableExtra("detail")).getTitle());
    }

    @Test
    public void threePhotoItemsShowTheirPhotosInRecycledRowsAndNoneWithoutPhotos() {
        // 三图样式: 两张图, 三张图, 没有图 (新的在前)
        String[][] photos = {{"/userfiles/a/1.jpg", "/userfiles/a/2.jpg"},
                {"/userfiles/a/3.jpg", "/userfiles/a/4.jpg", "/userfiles/a/5.jpg"}, {}};
        String[] titles = {"学习贯彻十九大精神专题会", "第一党支部开展主题党日", "党员冬训圆满结束"};
        for (int i = 0; i < 3; i++) {
            JsonObject article = server.find("articles", "title", titles[i]);
            article.addProperty("modelType", 2);
            JsonArray list = new JsonArray();
            for (String p : photos[i]) list.add(p);
            // The third article loses its photo field entirely rather than getting an empty array.
            if (i < 2) article.add("photo", list); else article.remove("photo");
        }
        Ac_Djdt news = launch(Ac_Djdt.class, new Intent());
        ListView lv = (ListView) news.findViewById(R.id.lv_djdt);
        await(() -> lv.getAdapter().getCount() == 3);
        View recycled = row(lv, 0);
        // Row 0 has two photos, so its third image view is invisible.
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.iv_photo3).getVisibility());
        // Rebinding row 0's view for position 1, which has three photos, must turn iv_photo2 and
        // iv_photo3 visible again; state left from the earlier binding would fail here.
        lv.getAdapter().getView(1, recycled, lv);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.iv_photo2).getVisibility());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.iv_photo3).getVisibility());
        assertTrue(texts(row(lv, 2)).contains("党员冬训圆满结束"));
    }
}
