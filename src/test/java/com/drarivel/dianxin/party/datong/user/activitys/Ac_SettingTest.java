/*
 * Covers the settings screen for the default signed-in user. It checks the rows shown and the
 * screen each row opens, and signing out with and without the server. Signing out must clear the
 * stored user and login info and AppApplication's static cookies list, then open login and finish.
 * The photo tests share pickHead, which puts a file on storage, walks the image picker and passes
 * its result back.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_ChangePassword;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_ChangePhone;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_UpdateName;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Ac_SettingTest extends ServerTestBase {

    private Ac_Setting open() {
        signIn();
        return launch(Ac_Setting.class, new Intent());
    }

    @Test
    public void showsTheUserAndOpensItsRows() {
        Ac_Setting setting = open();
        String shown = texts(setting.getWindow().getDecorView());
        for (String s : new String[]{"张三", "120", "山西省 大同市", "13800000001", "平城区委", "平城区第一党支部"}) {
            assertTrue(s, shown.contains(s));
        }
        // rows and screens are paired by index: clicking rows[i] must start screens[i].
        int[] rows = {R.id.password, R.id.ll_task, R.id.ll_nickname, R.id.ll_call};
        Class<?>[] screens = {Ac_ChangePassword.class, Ac_Task.class, Ac_UpdateName.class, Ac_ChangePhone.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            started(setting, screens[i]);
        }
    }

    @Test
    public void signOutEndsTheSessionAndClearsTheUser() throws Exception {
        Ac_Setting setting = open();
        setting.findViewById(R.id.exit_user).performClick();
        await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        started(setting, Ac_Login.class);
        assertNull(setting.getUserInfo());
        assertNull(setting.getLoginInfo());
        // cookies is a private static field, so it is read by reflection with a null receiver.
        Field cookies = AppApplication.class.getDeclaredField("cookies");
        cookies.setAccessible(true);
        assertTrue(((List<?>) cookies.get(null)).isEmpty());
        assertTrue(setting.isFinishing());
        assertEquals(Collections.emptyList(), server.cleartext);
    }

    @Test
    public void signOutFailureIsToldWhenTheServerIsGone() {
        Ac_Setting setting = open();
        // With the server stopped the sign-out request fails, so the failure toast is expected
        // instead of the login screen.
        server.stop();
        setting.findViewById(R.id.exit_user).performClick();
        await(() -> ShadowToast.showedToast("退出登录失败"));
    }

    /** Puts an image on the storage, taps the head, picks the image in the picker and hands its result back. */
    private Ac_Setting pickHead(boolean keepFile) throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = file("head.png", "head-image".getBytes());
        Ac_Setting setting = open();
        setting.findViewById(R.id.head).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivity();
        // The picker class comes from the started intent's component, so the test launches
        // whichever activity the head click chose.
        Activity picker = launch(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick);
        // The grid is the second child of the content view's root layout; this path breaks if the
        // picker's layout changes.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        tap(grid, 0);
        // Deleting the file after it was picked but before the result is delivered makes the later
        // read of the image fail, the case unreadableHeadGivesTheFailureToast relies on.
        if (!keepFile) image.delete();
        shadowOf(setting).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return setting;
    }

    @Test
    public void pickedHeadIsUploadedServedAndSetAsThePhoto() throws Exception {
        Ac_Setting setting = pickHead(true);
        awaitToast("修改头像成功");
        String url = server.find("users", "username", "zhangsan").get("photo").getAsString();
        assertEquals(url, setting.getUserInfo().getData().getPhoto());
        assertEquals(Collections.emptyList(), server.cleartext);
        // Fetches the stored photo URL with a fresh OkHttpClient to confirm the server serves the
        // uploaded bytes.
        String served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertEquals("head-image", served);
    }

    @Test
    public void unreadableHeadGivesTheFailureToast() throws Exception {
        pickHead(false);
        awaitToast("修改头像失败");
        // A failed upload leaves the photo as an empty string.
        assertEquals("", server.find("users", "username", "zhangsan").get("photo").getAsString());
    }
}
