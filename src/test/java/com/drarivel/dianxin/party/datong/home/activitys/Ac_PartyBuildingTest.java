/*
 * Tests the older home screen: its news list and banner, the header buttons for settings and the
 * QR scanner, the version update, and what happens when permissions are refused. open grants three
 * permissions before launch. The update test reuses the version helpers from
 * Ac_NewPartyBuildingTest, which make the server offer a newer package and drive its download.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Setting;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class Ac_PartyBuildingTest extends ServerTestBase {

    private static Ac_PartyBuilding open() {
        // Without these grants the home screen first starts a permission request activity, as
        // refusedPermissionsCloseTheScreen shows, and that activity would come before the screens
        // the taps open.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        return launch(Ac_PartyBuilding.class, new Intent());
    }

    @Test
    public void loadsTheNewsAndOpensItsItems() {
        Ac_PartyBuilding home = open();
        ListView news = (ListView) home.findViewById(R.id.lv_dynamic);
        // The list fills asynchronously from the server, so the test waits for all three news rows
        // before reading row 0.
        await(() -> news.getAdapter().getCount() == 3);
        assertTrue(texts(row(news, 0)).contains("学习贯彻十九大精神专题会"));
        // Position 1 is the second news row; the detail screen receives that row's bean as the
        // serializable "detail" extra.
        news.performItemClick(null, 1, 0);
        Intent detail = started(home, Ac_GovernmentDetail.class);
        assertEquals("第一党支部开展主题党日", ((GovernmentInfoListBean) detail.getSerializableExtra("detail")).getTitle());

        // The banner view wraps its pager as its first child, and the pager holds two pages for
        // the two banner items.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        started(home, Ac_Djdt.class);
        home.findViewById(R.id.iv_settings).performClick();
        started(home, Ac_Setting.class);
        home.findViewById(R.id.qrcode).performClick();
        started(home, Ac_QrCode.class);
    }

    @Test
    public void newerVersionIsOfferedAndInstalled() {
        // The download is driven through Ac_NewPartyBuildingTest's helpers; afterwards the next
        // started activity must carry the Android package-archive MIME type, which is the install
        // request for the downloaded file.
        JsonObject version = Ac_NewPartyBuildingTest.newerVersion(server, "0");
        Ac_NewPartyBuildingTest.signedLikeTheApp(Ac_NewPartyBuildingTest.apk(version));
        Ac_PartyBuilding home = open();
        Ac_NewPartyBuildingTest.downloadUpdate(home, version);
        assertEquals("application/vnd.android.package-archive", shadowOf(home).getNextStartedActivity().getType());
    }

    @Test
    public void refusedPermissionsCloseTheScreen() throws Exception {
        Ac_PartyBuilding home = launch(Ac_PartyBuilding.class, new Intent());
        Activity ask = next(home);
        // The request activity gets two denials under request code 1 and an empty name array.
        // Pressing the negative button of the dialog it then shows must end with the home screen
        // finishing, which happens asynchronously and so is awaited.
        ask.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(home::isFinishing);
    }
}
