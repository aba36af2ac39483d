/*
 * Checks the nearby-place picker, which lists places around a location fix in pages and returns
 * the place that is tapped. Places.known and fix(...) seed the places and the fix before open
 * grants the location permissions and launches the screen. With no fix, the screen reports that
 * location failed.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

import java.util.Locale;

public class Ac_LocalPoiTest extends ServerTestBase {

    private static Ac_LocalPoi open() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return launch(Ac_LocalPoi.class, new Intent());
    }

    @Test
    public void placesAroundTheFixPageAndOneIsReturned() {
        // Seeds 25 places, each 0.0001 degrees further north, so there is a first page of 20 and a
        // second page of 5.
        for (int i = 0; i < 25; i++) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("地点" + i);
            a.setAddressLine(0, "平城区" + i + "号");
            a.setLatitude(40.09 + i * 0.0001);
            a.setLongitude(113.29);
            Places.known.add(a);
        }
        fix(40.09, 113.29);

        Ac_LocalPoi poi = open();
        ListView pois = (ListView) poi.findViewById(R.id.pois);
        await(() -> pois.getAdapter().getCount() == 21); // 20 places + the "more" footer
        assertTrue(texts(row(pois, 1)).contains("地点1\n平城区1号"));
        TextView more = (TextView) row(pois, 20).findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // After tapping more, 25 places plus the footer make 26 rows, and the more label is
        // hidden.
        await(() -> pois.getAdapter().getCount() == 26);
        assertEquals(View.GONE, more.getVisibility());

        // Tapping position 3 returns result code 667 with that place's title and its coordinates
        // as strings, and the screen then finishes.
        pois.performItemClick(null, 3, 3);
        assertEquals(667, shadowOf(poi).getResultCode());
        Intent place = shadowOf(poi).getResultIntent();
        assertEquals("地点3", place.getStringExtra("title"));
        assertEquals(String.valueOf(40.09 + 3 * 0.0001), place.getStringExtra("lat"));
        assertEquals("113.29", place.getStringExtra("lon"));
        assertTrue(poi.isFinishing());
    }

    @Test
    public void noFixSaysLocationFailed() {
        Ac_LocalPoi poi = open();
        awaitToast("定位失败!");
        // The toast ends in an ASCII "!" while the label ends in the full-width "！", so each
        // assertion matches its own character exactly.
        assertEquals("定位失败！", text(poi, R.id.tv_local));
    }
}
