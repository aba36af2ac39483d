/*
 * Tests the ranking screen's two charts using the helpers from Ac_StatisticalTest. The before
 * method clears two tables and signs in, so only the seed statistics count. One test checks
 * members ranked by report count and activity types by participant count; the other leaves a
 * single reporter and no activities and expects both charts to have no data.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.open;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.points;
import static org.junit.Assert.assertEquals;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Before;
import org.junit.Test;

public class Ac_party_rankTest extends ServerTestBase {

    @Before
    public void signInWithTheDistrictsData() {
        server.table("partyActivities").clear(); // 只看本区种子数据
        server.table("partyReports").clear();
        signIn();
    }

    @Test
    public void membersByReportsAndActivitiesByParticipants() {
        Ac_party_rank screen = open(Ac_party_rank.class);
        // Members appear in descending order of report count, with ties after the leader.
        assertEquals("张三=3 李四=1 王五=1 孙七=1", points(screen, R.id.chart_party_rank, 0));
        assertEquals("主题党日活动=3 志愿服务=2 党课学习=1", points(screen, R.id.chart1, 0));
    }

    @Test
    public void oneReporterAndNoActivitiesLeaveBothChartsEmpty() {
        server.table("statActivities").clear();
        // Only u1's reports are kept; with that single reporter the chart is left without data, so
        // points returns "".
        server.table("statReports").removeIf(r -> !r.get("userId").getAsString().equals("u1"));
        Ac_party_rank screen = open(Ac_party_rank.class);
        assertEquals("", points(screen, R.id.chart_party_rank, 0));
        assertEquals("", points(screen, R.id.chart1, 0));
    }
}
