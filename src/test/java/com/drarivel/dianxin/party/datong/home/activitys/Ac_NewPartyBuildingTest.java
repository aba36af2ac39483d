/*
 * Tests the home screen: banners, a news ticker, a grid of tiles built from the server's menus
 * plus a fixed 个人中心 tile, and the version check that may offer an update on launch. home()
 * launches and waits until the grid has tiles, and tapTile clicks a tile's home_view child. The
 * update helpers set a newer version on the server, make the downloaded file's signature match the
 * app or leave it different, and walk through the offer dialog, the download dialog and its
 * progress bar. A matching signature leads to an install intent. A mismatch, a failed download or
 * a refused forced update finishes the activity.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.commom.weiget.DownDialog;
import com.drarivel.dianxin.party.datong.commom.weiget.NumberProgressBar;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Setting;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

public class Ac_NewPartyBuildingTest extends ServerTestBase {

    /** The home once its tiles (server menus + 个人中心) are shown. */
    static Ac_NewPartyBuilding home() {
        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, new Intent());
        GridView grid = (GridView) home.findViewById(R.id.gv_home);
        await(() -> grid.getAdapter().getCount() > 0);
        return home;
    }

    /** Taps tile i of the home grid. */
    static void tapTile(Activity home, int i) {
        GridView grid = (GridView) home.findViewById(R.id.gv_home);
        row(grid, i).findViewById(R.id.home_view).performClick();
    }

    @Test
    public void showsBannersTickerAndTilesThatOpenTheirScreens() throws Exception {
        Ac_NewPartyBuilding home = home();
        // The banner's first child is its ViewPager, which must hold two banners.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        GridView grid = (GridView) home.findViewById(R.id.gv_home);
        String[] names = {"政务信息", "学习教育", "支部生活", "数据分析", "医疗卫生", "党建动态", "个人中心"};
        Class<?>[] screens = {Ac_InfoList.class, Ac_Xxjy.class, Ac_Zbsh.class, Ac_Data_Analysis.class,
                Ac_InfoList.class, Ac_InfoList.class, Ac_Setting.class};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertTrue(texts(row(grid, i)).contains(names[i]));
            tapTile(home, i);
            Intent started = started(home, screens[i]);
            // Info-list tiles receive the menu's parentid and title, checked here on the tile at
            // index 4.
            if (i == 4) assertEquals("4", started.getStringExtra("parentid"));
            if (i == 4) assertEquals("医疗卫生", started.getStringExtra("title"));
        }
        // 版本相同: 不弹更新
        settle(1000);
        // When the server version equals the app's, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());

        // 滚动新闻: 点当前这条打开它的详情
        TextSwitcher ticker = (TextSwitcher) home.findViewById(R.id.text_switcher);
        // The ticker rotates, so the current title may be any of the three seeded news items.
        String title = ((TextView) ticker.getCurrentView()).getText().toString();
        assertTrue(title, Arrays.asList("学习贯彻十九大精神专题会", "第一党支部开展主题党日", "党员冬训圆满结束").contains(title));
        ticker.performClick();
        Activity detail = next(home);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(title + " / " + shown, shown.contains(title));
    }

    @Test
    public void homePageWithoutTilesOrWithoutDataKeepsTheHomeRunning() {
        server.on("/ios/partyHomePage", req -> StubServer.ok(new JsonObject())); // 没有 dataModelList
        Ac_NewPartyBuilding home = home();
        GridView grid = (GridView) home.findViewById(R.id.gv_home);
        // Without a menu list only the 个人中心 tile remains.
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(texts(row(grid, 0)).contains("个人中心"));

        server.on("/ios/partyHomePage", req -> StubServer.ok()); // data 为 null
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.layRefresh);
        // The refresh is started by hand and must be switched off again even when the reply's data
        // is null.
        refresh.setRefreshing(true);
        home.onRefresh();
        await(() -> !refresh.isRefreshing());
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** Makes the stand-in's current version 17 (newer than the app's 16). */
    static JsonObject newerVersion(StubServer server, String isForce) {
        JsonObject v = server.find("versions", "name", "datong");
        v.addProperty("code", 17);
        // isForce "1" turns the dialog's negative button into 退出 in place of 关闭.
        v.addProperty("isForce", isForce);
        return v;
    }

    static AlertDialog updateDialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Where the home saves the update the stand-in serves. */
    static File apk(JsonObject version) {
        String url = version.get("url").getAsString();
        // The file is saved under xinhua/ with the url's last path segment as its name.
        return storage("xinhua/" + url.substring(url.lastIndexOf('/') + 1));
    }

    /** Lets the package manager read the file as this app signed with the installed app's key. */
    static void signedLikeTheApp(File apk) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Signature key = new Signature("3082013b");
        // The installed package and the archive at the apk path report the same signature, which
        // is the case that leads to installation instead of deletion.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        archive.signatures = new Signature[]{key};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
    }

    /** Offers the update, checks the dialog, downloads it and waits until the download has been handled. */
    static void downloadUpdate(Activity screen, JsonObject version) {
        AlertDialog dialog = updateDialog();
        assertEquals(version.get("content").getAsString(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("关闭", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Accepting opens the download dialog; the wait ends at 100% progress and then at either
        // an install intent or the activity finishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DownDialog);
        NumberProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.update_progressbar);
        await(() -> progress.getProgress() == 100);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null || screen.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledWhenSignedLikeTheApp() {
        JsonObject version = newerVersion(server, "0");
        signedLikeTheApp(apk(version));
        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, new Intent());
        downloadUpdate(home, version);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is 100 KiB and the home keeps running.
        assertEquals(100 * 1024, apk(version).length());
        assertFalse(home.isFinishing());
    }

    @Test
    public void updateSignedOtherwiseIsDeletedAndClosesTheApp() {
        JsonObject version = newerVersion(server, "0");
        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, new Intent());
        // Without the signature setup the archive does not match: the file is deleted, 下载失败 is
        // shown and the home finishes.
        downloadUpdate(home, version);
        assertEquals("下载失败", toast());
        assertFalse(apk(version).exists());
        assertTrue(home.isFinishing());
    }

    @Test
    public void failedDownloadClosesTheApp() {
        // A url with no file on the server makes the download fail.
        newerVersion(server, "0").addProperty("url", "https://203.0.113.10:8088/userfiles/gone.apk");
        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, new Intent());
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(home::isFinishing);
        assertEquals("下载失败", toast());
    }

    @Test
    public void refusingAForcedUpdateClosesTheApp() {
        newerVersion(server, "1");
        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, new Intent());
        AlertDialog dialog = updateDialog();
        // For a forced update the negative button reads 退出, and pressing it closes the home.
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(home::isFinishing);
    }
}
