/*
 * Drives Ac_Login through the login helper. Lisi's right password stores the user and login info
 * and opens Ac_NewPartyBuilding. A wrong password shows the server's own message and stores
 * nothing, and empty fields are refused with their toasts.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;

import org.junit.Test;

import java.util.Collections;

public class Ac_LoginTest extends ServerTestBase {

    @Test
    public void rightPasswordSavesTheUserAndOpensHome() {
        Ac_Login login = login("lisi", "654321");
        await(() -> login.getUserInfo() != null);
        assertEquals("李四", login.getUserInfo().getData().getName());
        assertEquals("654321", login.getLoginInfo().getPassword());
        assertEquals(Collections.emptyList(), server.cleartext);
        started(login, Ac_NewPartyBuilding.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Ac_Login login = login("lisi", "123456");
        awaitToast("用户名或密码错误");
        assertNull(login.getUserInfo());
        assertNull(login.getLoginInfo());
    }

    @Test
    public void emptyFieldsAskForThemWithoutARequest() {
        login("", "654321");
        assertEquals("请输入用户名", toast());
        Ac_Login login = login("lisi", "");
        // Gives any request sent by mistake time to finish before checking that no activity was
        // started.
        settle(500);
        assertEquals("请输入密码", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
