/*
 * Checks where LaunchActivity sends the user, depending on the saved login and the stub server's
 * replies, starting each case through AppStart.startApp.
 */
package com.drarivel.dianxin.party.datong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

public class LaunchActivityTest extends ServerTestBase {

    @Test
    public void savedLoginSignsInAndOpensHome() throws Exception {
        // The stub server accepts zhangsan:123456 and knows this user as 张三.
        BaseActivity home = (BaseActivity) AppStart.startApp("zhangsan:123456");
        assertEquals(Ac_NewPartyBuilding.class, home.getClass());
        assertEquals("张三", home.getUserInfo().getData().getName());
        assertEquals("zhangsan", home.getLoginInfo().getUsername());
        // The server's cleartext record must stay empty.
        assertEquals(Collections.emptyList(), server.cleartext);
    }

    @Test
    public void infoWithoutUserDataOpensLogin() throws Exception {
        // Replaces the /ios/info reply with a bare success that carries no user data.
        server.on("/ios/info", req -> StubServer.ok());
        BaseActivity login = (BaseActivity) AppStart.startApp("zhangsan:123456");
        assertEquals(Ac_Login.class, login.getClass());
        assertNull(login.getLoginInfo());
    }

    @Test
    public void noSavedLoginOpensLogin() throws Exception {
        assertEquals(Ac_Login.class, AppStart.startApp(null).getClass());
    }

    @Test
    public void refusedLoginOpensLoginAndForgetsIt() throws Exception {
        // A refused password leaves both the saved login and the user info cleared.
        BaseActivity login = (BaseActivity) AppStart.startApp("zhangsan:wrong");
        assertEquals(Ac_Login.class, login.getClass());
        assertNull(login.getLoginInfo());
        assertNull(login.getUserInfo());
    }

    @Test
    public void homeRegistersThePushIdOnTheUser() throws Exception {
        AppStart.startApp("lisi:654321");
        JsonObject lisi = server.find("users", "username", "lisi");
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // Passes once lisi's record on the server holds this device's JPush registration id as
        // regid, within await's 15-second limit.
        await(() -> id.equals(lisi.get("regid").getAsString()));
    }
}
