/*
 * Tests the notice list screen, which places a list fragment into fl_content for the menu given by
 * "parentid". Rows come from the stub server after a header row, and a tap starts
 * Ac_GovernmentDetail with the row's bean under "detail". Recreating the activity must leave one
 * list fragment, and a menu with no notices shows the empty image.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class Ac_GovernmentTest extends ServerTestBase {

    private static Ac_Government open(String parentid, String title) {
        return launch(Ac_Government.class, new Intent().putExtra("parentid", parentid).putExtra("title", title));
    }

    @Test
    public void listsTheNoticesAndOpensThem() {
        Ac_Government notices = open("4dce9f773d7e444e8460ea7269e16ed2", "通知公告");
        ListView lv = (ListView) notices.findViewById(R.id.lv_info);
        await(() -> lv.getAdapter().getCount() == 3); // 头部 + 2 条
        assertTrue(texts(notices.getWindow().getDecorView()).contains("通知公告"));
        assertTrue(texts(row(lv, 1)).contains("清明节放假通知"));
        // Position 2 is the second notice, since position 0 is the header.
        lv.performItemClick(null, 2, 0);
        Intent detail = started(notices, Ac_GovernmentDetail.class);
        assertEquals("关于缴纳2018年党费的通知", ((GovernmentInfoListBean) detail.getSerializableExtra("detail")).getTitle());
    }

    @Test
    public void recreatingKeepsOneList() {
        ActivityController<Ac_Government> controller = Robolectric.buildActivity(Ac_Government.class,
                new Intent().putExtra("parentid", "4dce9f773d7e444e8460ea7269e16ed2").putExtra("title", "通知公告")).setup();
        // After recreation, fl_content must hold one child and the fragment manager one fragment,
        // so the list is not added a second time.
        controller.recreate();
        ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.fl_content);
        assertEquals(1, content.getChildCount());
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void noNoticesShowTheEmptyImage() {
        Ac_Government notices = open("0e0b5a8azbjs", "支部建设");
        View empty = notices.findViewById(R.id.iv_null);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // With nothing to show, the refresh layout is hidden along with the list.
        assertEquals(View.GONE, notices.findViewById(R.id.srl_refresh).getVisibility());
    }
}
