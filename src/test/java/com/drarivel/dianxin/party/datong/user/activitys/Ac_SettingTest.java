package com.drarivel.dianxin.party.datong.user.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_ChangePassword;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_ChangePhone;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_UpdateName;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Ac_SettingTest extends ServerTestBase {

    private Ac_Setting open() {
        Ac_LoginTest.signIn("zhangsan", "123456");
        return launch(Ac_Setting.class, new Intent());
    }

    private String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensItsRows() {
        Ac_Setting setting = open();
        String shown = texts(setting.getWindow().getDecorView());
        for (String s : new String[]{"张三", "120", "山西省 大同市", "13800000001", "平城区委", "平城区第一党支部"}) {
            assertTrue(s, shown.contains(s));
        }
        int[] rows = {R.id.password, R.id.ll_task, R.id.ll_nickname, R.id.ll_call};
        Class<?>[] screens = {Ac_ChangePassword.class, Ac_Task.class, Ac_UpdateName.class, Ac_ChangePhone.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(setting));
        }
    }

    @Test
    public void signOutEndsTheSessionAndClearsTheUser() throws Exception {
        Ac_Setting setting = open();
        setting.findViewById(R.id.exit_user).performClick();
        await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(Ac_Login.class.getName(), started(setting));
        assertNull(setting.getUserInfo());
        assertNull(setting.getLoginInfo());
        Field cookies = AppApplication.class.getDeclaredField("cookies");
        cookies.setAccessible(true);
        assertTrue(((List<?>) cookies.get(null)).isEmpty());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void signOutFailureIsToldWhenTheServerIsGone() {
        Ac_Setting setting = open();
        server.stop();
        setting.findViewById(R.id.exit_user).performClick();
        await(() -> ShadowToast.showedToast("退出登录失败"));
    }

    /** Puts an image on the storage, taps the head, picks the image in the picker and hands its result back. */
    private Ac_Setting pickHead(boolean keepFile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = new File(Environment.getExternalStorageDirectory(), "head.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write("head-image".getBytes());
        }
        Ac_Setting setting = open();
        setting.findViewById(R.id.head).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivity();
        Activity picker = launch(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick);
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        if (!keepFile) image.delete();
        shadowOf(setting).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return setting;
    }

    @Test
    public void pickedHeadIsUploadedServedAndSetAsThePhoto() throws Exception {
        Ac_Setting setting = pickHead(true);
        await(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = server.find("users", "username", "zhangsan").get("photo").getAsString();
        assertEquals(url, setting.getUserInfo().getData().getPhoto());
        String served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertEquals("head-image", served);
    }

    @Test
    public void unreadableHeadGivesTheFailureToast() throws Exception {
        pickHead(false);
        await(() -> "修改头像失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", server.find("users", "username", "zhangsan").get("photo").getAsString());
    }
}
