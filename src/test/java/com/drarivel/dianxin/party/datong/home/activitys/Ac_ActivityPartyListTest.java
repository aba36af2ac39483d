/*
 * Checks the party activity list. With three seeded activities, each row opens a detail showing
 * its title, times, description and a status that follows from its period. With the activities
 * table cleared, the empty image replaces the refresh layout.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_ActivityPartyListTest extends ServerTestBase {

    @Test
    public void eachActivityOpensItsDetailWithItsStatus() throws Exception {
        Ac_ActivityPartyList list = launch(Ac_ActivityPartyList.class, new Intent());
        ListView lv = (ListView) list.findViewById(R.id.list_data);
        await(() -> lv.getAdapter().getCount() == 3);
        // Each status text matches its period: one activity is already over, one is running, and
        // one has not yet begun.
        String[][] shown = {{"重温入党誓词", "2024-07-01 09:00", "2024-07-01 11:00", "全体党员在党旗下重温入党誓词。", "已结束"},
                {"古城墙志愿清扫", "2024-09-01 08:00", "2030-12-31 18:00", "每周六上午清扫古城墙周边。", "正在进行"},
                {"党史知识竞赛", "2030-10-01 14:00", "2030-10-01 17:00", "以支部为单位报名参赛。", "未开始"}};
        for (int i = 0; i < 3; i++) {
            tap(lv, i);
            // The detail's whole content text is searched, so the order and layout of the texts
            // within it are not checked.
            String detail = texts(next(list).findViewById(android.R.id.content));
            for (String text : shown[i]) assertTrue(detail, detail.contains(text));
        }
    }

    @Test
    public void noActivitiesShowsTheEmptyImage() {
        server.table("partyActivities").clear();
        Ac_ActivityPartyList list = launch(Ac_ActivityPartyList.class, new Intent());
        await(() -> list.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.layRefresh).getVisibility());
    }
}
