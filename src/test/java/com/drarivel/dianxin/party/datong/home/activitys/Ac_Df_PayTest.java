/*
 * Tests the party-fee screen's header, which shows the signed-in user's branch in tv_dzz and name
 * in tv_name, and shows 暂无 when the branch is blank.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_Df_PayTest extends ServerTestBase {

    @Test
    public void showsTheUsersOfficeAndName() {
        signIn();
        Ac_Df_Pay pay = launch(Ac_Df_Pay.class, new Intent());
        assertEquals("平城区第一党支部", text(pay, R.id.tv_dzz));
        assertEquals("张三", text(pay, R.id.tv_name));
    }

    @Test
    public void userWithoutOfficeSeesNone() {
        // Blanks lisi's office on the server before signing in, so the user data the screen reads
        // has an empty office.
        server.find("users", "username", "lisi").addProperty("office", "");
        signIn("lisi", "654321");
        assertEquals("暂无", text(launch(Ac_Df_Pay.class, new Intent()), R.id.tv_dzz));
    }
}
