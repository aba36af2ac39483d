/*
 * Tests a statistics screen's charts against the server's seed data and provides helpers for the
 * other chart tests. open waits until the screen's loading dialog closes, points renders one chart
 * data set as text, months builds the expected twelve-month line, and threeMonthsOfActivities
 * replaces the monthly activity endpoint. The tests clear partyActivities first so that only seed
 * rows are counted.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class Ac_StatisticalTest extends ServerTestBase {

    /** Launches the screen and waits until its chained calls are answered (the progress dialog closes). */
    static <T extends Activity> T open(Class<T> cls) {
        T screen = launch(cls, new Intent());
        // The screen's chained requests end when its progress dialog closes, so chart data read
        // after this is final. This needs a dialog to have been shown, because the result of
        // getLatestDialog is used directly.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** The points of data set i as "x label=y", space separated; "" when the chart has no data. */
    static String points(Activity screen, int chartId, int i) {
        Chart<?> chart = screen.findViewById(chartId);
        // A chart left without data returns "", which is how Ac_party_rankTest asserts that a
        // chart is empty.
        if (chart.getData() == null) return "";
        IDataSet<?> set = chart.getData().getDataSetByIndex(i);
        StringBuilder out = new StringBuilder();
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            // The x value is shown through the axis's own formatter, so the text matches the
            // labels on screen (village names or month labels); y is truncated to an int.
            out.append(' ').append(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis()))
                    .append('=').append((int) e.getY());
        }
        // Every point is prefixed with a space, so trim removes only the leading one.
        return out.toString().trim();
    }

    /** Twelve months' figures as the line chart labels them. */
    static String months(int... n) {
        StringBuilder out = new StringBuilder();
        // Months past the given figures count as 0, so months(2, 0, 1) gives "1月=2 2月=0 3月=1 4月=0"
        // and so on up to "12月=0".
        for (int m = 0; m < 12; m++) out.append(' ').append(m + 1).append("月=").append(m < n.length ? n[m] : 0);
        return out.toString().trim();
    }

    /** Makes the stand-in count activities for the first three months only (1, 0, 1). */
    static void threeMonthsOfActivities(StubServer server) {
        List<JsonObject> months = new ArrayList<>();
        for (int m = 1; m <= 3; m++) {
            JsonObject row = new JsonObject();
            row.addProperty("month", String.valueOf(m));
            // m % 2 gives 1, 0, 1 for months 1 to 3, matching the expected "1月=1 2月=0 3月=1".
            row.addProperty("wdcont", m % 2);
            months.add(row);
        }
        // From here on the endpoint answers every request with just these three rows, whatever the
        // table holds.
        server.on("/poorStatistics/getActivityByMonthStatistics", req -> StubServer.list(months));
    }

    @Test
    public void fewerMonthsOfActivitiesThanOfNewsAreAllShown() {
        server.table("partyActivities").clear();
        threeMonthsOfActivities(server);
        Ac_Statistical screen = open(Ac_Statistical.class);
        // The news set still spans twelve months, while the activity set below has only the three
        // points returned, so data sets of different lengths are drawn together.
        assertEquals(months(2, 0, 1), points(screen, R.id.chart_dj_static, 0));
        assertEquals("1月=1 2月=0 3月=1", points(screen, R.id.chart_dj_static, 1));
    }

    @Test
    public void householdsByVillageAndNewsAndActivitiesByMonth() {
        server.table("partyActivities").clear(); // 只看本区种子数据
        Ac_Statistical screen = open(Ac_Statistical.class);
        // The first chart groups households by village, with the village names as x labels.
        assertEquals("东街村=2 西街村=1", points(screen, R.id.chart1, 0));
        assertEquals(months(2, 0, 1), points(screen, R.id.chart_dj_static, 0));
        assertEquals(months(1, 0, 1, 0, 1), points(screen, R.id.chart_dj_static, 1));
    }
}
