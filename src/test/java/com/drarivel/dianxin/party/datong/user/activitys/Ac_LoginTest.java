package com.drarivel.dianxin.party.datong.user.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Ac_LoginTest extends ServerTestBase {

    /** Types the fields and taps 登录 on a fresh login screen. */
    public static Ac_Login type(String username, String password) {
        Ac_Login login = launch(Ac_Login.class, new Intent());
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Signs in through the login screen (the user info is then stored as the app keeps it); forgets the home it opens. */
    public static Ac_Login signIn(String username, String password) {
        Ac_Login login = type(username, password);
        await(() -> login.getUserInfo() != null);
        shadowOf(login).clearNextStartedActivities();
        return login;
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensHome() {
        Ac_Login login = type("lisi", "654321");
        await(() -> login.getUserInfo() != null);
        assertEquals("李四", login.getUserInfo().getData().getName());
        assertEquals("654321", login.getLoginInfo().getPassword());
        assertEquals(Ac_NewPartyBuilding.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Ac_Login login = type("lisi", "123456");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(login.getUserInfo());
        assertNull(login.getLoginInfo());
    }

    @Test
    public void emptyFieldsAskForThemWithoutARequest() {
        type("", "654321");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        Ac_Login login = type("lisi", "");
        settle(500);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
