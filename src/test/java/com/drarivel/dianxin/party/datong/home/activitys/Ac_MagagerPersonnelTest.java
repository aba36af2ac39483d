/*
 * Checks the five charts of the personnel statistics screen through Ac_StatisticalTest's open and
 * points helpers, which render a chart's first series as space-separated label=value pairs. Member
 * charts list the top ten in descending order. Unit names longer than five characters are cut to
 * five plus "...".
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.open;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.points;
import static org.junit.Assert.assertEquals;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_MagagerPersonnelTest extends ServerTestBase {

    @Test
    public void topTenByStudyTimeAndPointsPerMemberAndOffice() {
        Ac_MagagerPersonnel screen = open(Ac_MagagerPersonnel.class);
        assertEquals("吴九=3600 王五=3000 陈二=2500 张三=2400 孙七=2000 郑十=1500 李四=1200 赵六=900 冯一=600 周八=300",
                points(screen, R.id.chart22, 0));
        assertEquals("吴九=150 张三=120 孙七=110 陈二=100 王五=90 李四=80 郑十=70 赵六=62 褚三=50 周八=40",
                points(screen, R.id.chart33, 0));
        assertEquals("城关东街村...=5700 平城区第一...=5400 云冈区第一...=3600 平城区第二...=3400", points(screen, R.id.chart11, 0));
        assertEquals("平城区第一...=105 城关东街村...=83 平城区第二...=81 云冈区第一...=70", points(screen, R.id.chart44, 0));
        assertEquals("平城区委=93 城关委员会=83 云冈区委=70", points(screen, R.id.chart55, 0));
    }

    @Test
    public void aSingleMemberLeavesEveryChartEmpty() {
        // With no members and only u1 left, every chart must render no points.
        server.table("members").clear();
        server.table("users").removeIf(u -> !u.get("id").getAsString().equals("u1"));
        Ac_MagagerPersonnel screen = open(Ac_MagagerPersonnel.class);
        for (int id : new int[]{R.id.chart11, R.id.chart22, R.id.chart33, R.id.chart44, R.id.chart55}) {
            assertEquals("", points(screen, id, 0));
        }
    }
}
