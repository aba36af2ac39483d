/*
 * Runs the checks of Ac_StatisticalTest against a second statistics screen, reusing its open,
 * points, months and threeMonthsOfActivities helpers. The first test checks the village chart and
 * the twelve-month news line; the second checks that an activity series of only three months is
 * drawn beside twelve months of news.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.months;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.open;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.points;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_StatisticalTest.threeMonthsOfActivities;
import static org.junit.Assert.assertEquals;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_Study_StatisticalTest extends ServerTestBase {

    @Test
    public void householdsByVillageAndNewsByMonth() {
        // Clearing partyActivities leaves only seed rows in the counts.
        server.table("partyActivities").clear();
        Ac_Study_Statistical screen = open(Ac_Study_Statistical.class);
        assertEquals("东街村=2 西街村=1", points(screen, R.id.chart1, 0));
        assertEquals(months(2, 0, 1), points(screen, R.id.chart_dj_static, 0));
    }

    @Test
    public void fewerMonthsOfActivitiesThanOfNewsAreAllShown() {
        server.table("partyActivities").clear();
        threeMonthsOfActivities(server);
        Ac_Study_Statistical screen = open(Ac_Study_Statistical.class);
        assertEquals(months(2, 0, 1), points(screen, R.id.chart_dj_static, 0));
        // Data set 1 keeps only the three returned months and is not padded to twelve, unlike data
        // set 0.
        assertEquals("1月=1 2月=0 3月=1", points(screen, R.id.chart_dj_static, 1));
    }
}
