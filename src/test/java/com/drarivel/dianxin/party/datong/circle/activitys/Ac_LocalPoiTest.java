package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Config(shadows = Ac_LocalPoiTest.Places.class)
public class Ac_LocalPoiTest extends ServerTestBase {

    /** The places the device's geocoder knows (Robolectric's ShadowGeocoder holds results per instance only). */
    @Implements(Geocoder.class)
    public static class Places {
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            return new ArrayList<>(known.subList(0, Math.min(max, known.size())));
        }
    }

    private static Ac_LocalPoi open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return launch(Ac_LocalPoi.class, new Intent());
    }

    @Test
    public void placesAroundTheFixPageAndOneIsReturned() {
        Places.known.clear();
        for (int i = 0; i < 25; i++) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("地点" + i);
            a.setAddressLine(0, "平城区" + i + "号");
            a.setLatitude(40.09 + i * 0.0001);
            a.setLongitude(113.29);
            Places.known.add(a);
        }
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.09);
        fix.setLongitude(113.29);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        Ac_LocalPoi poi = open();
        ListView pois = (ListView) poi.findViewById(R.id.pois);
        await(() -> pois.getAdapter().getCount() == 21); // 20 places + the "more" footer
        assertTrue(texts(pois.getAdapter().getView(1, null, pois)).contains("地点1\n平城区1号"));
        TextView more = (TextView) pois.getAdapter().getView(20, null, pois).findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        await(() -> pois.getAdapter().getCount() == 26);
        assertEquals(View.GONE, more.getVisibility());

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
        await(() -> "定位失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("定位失败！", ((TextView) poi.findViewById(R.id.tv_local)).getText().toString());
    }
}
