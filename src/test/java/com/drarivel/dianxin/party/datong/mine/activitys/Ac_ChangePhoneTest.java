/*
 * Signs in as lisi and drives Ac_ChangePhone. The success test asks for a code for the entered
 * phone, reads it from the server's codes table, enters a new number and saves. It then checks the
 * result code, the server's users row and the locally stored user for the new number. The other
 * test checks each empty field's toast in order, and that no code row was ever created.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

import java.util.Collections;

public class Ac_ChangePhoneTest extends ServerTestBase {

    private Ac_ChangePhone open() {
        signIn("lisi", "654321");
        return launch(Ac_ChangePhone.class, new Intent());
    }

    @Test
    public void codeChangesThePhoneOnTheServerAndTheStoredUser() {
        Ac_ChangePhone screen = open();
        type(screen, R.id.phone, "13800000002");
        screen.findViewById(R.id.bt_validation).performClick();
        await(() -> !server.table("codes").isEmpty());
        // Type 2 sets this code apart from the change-password code, which is type 1.
        assertEquals("2", server.table("codes").get(0).get("type").getAsString());
        type(screen, R.id.verification, server.table("codes").get(0).get("code").getAsString());
        type(screen, R.id.newphone, "13900000009");
        screen.findViewById(R.id.save).performClick();
        await(screen::isFinishing);
        assertEquals(Ac_ChangePhone.UPDATE_PHONE, shadowOf(screen).getResultCode());
        assertEquals("13900000009", server.find("users", "username", "lisi").get("phone").getAsString());
        assertEquals("13900000009", screen.getUserInfo().getData().getPhone());
        assertEquals(Collections.emptyList(), server.cleartext);
    }

    @Test
    public void emptyFieldsGiveTheirMessages() {
        Ac_ChangePhone screen = open();
        screen.findViewById(R.id.bt_validation).performClick();
        // Read without waiting, so the missing-phone toast must already be showing when the click
        // returns.
        assertEquals("请输入手机号", toast());
        screen.findViewById(R.id.save).performClick();
        awaitToast("请输入验证码");
        type(screen, R.id.verification, "123456");
        screen.findViewById(R.id.save).performClick();
        awaitToast("请输入新手机号");
        assertTrue(server.table("codes").isEmpty());
    }
}
