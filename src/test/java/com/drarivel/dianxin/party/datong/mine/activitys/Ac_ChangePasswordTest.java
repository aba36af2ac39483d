/*
 * Signs in as the default user and drives Ac_ChangePassword against the test server. The success
 * test requests a code, reads it back from the server's codes table and saves a new password. It
 * then expects the login screen, no stored user or login info, and the new password on zhangsan's
 * row. The refusal test goes through each empty or mismatched field and a wrong code, and expects
 * the stored password to stay unchanged.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;

public class Ac_ChangePasswordTest extends ServerTestBase {

    private Ac_ChangePassword open() {
        signIn();
        return launch(Ac_ChangePassword.class, new Intent());
    }

    /** Taps 获取验证码 and returns the code the stand-in kept (and printed) instead of texting it. */
    private String sendCode(Ac_ChangePassword screen) {
        screen.findViewById(R.id.bt_validation).performClick();
        await(() -> !server.table("codes").isEmpty());
        JsonObject code = server.table("codes").get(0);
        // The code row must belong to the signed-in user's phone and carry type 1; the
        // change-phone test expects type 2 for its code.
        assertEquals("13800000001", code.get("phone").getAsString());
        assertEquals("1", code.get("type").getAsString());
        return code.get("code").getAsString();
    }

    private void save(Ac_ChangePassword screen, String code, String password, String repassword, String toast) {
        type(screen, R.id.verification, code);
        type(screen, R.id.password, password);
        type(screen, R.id.repassword, repassword);
        screen.findViewById(R.id.save).performClick();
        // A null toast skips the wait, for the success path, where the screen moves to login
        // instead of showing a message.
        if (toast != null) await(() -> toast.equals(toast()));
    }

    @Test
    public void sentCodeSetsTheNewPasswordAndSignsOut() {
        Ac_ChangePassword screen = open();
        String code = sendCode(screen);
        TextView button = (TextView) screen.findViewById(R.id.bt_validation);
        await(() -> button.getText().toString().startsWith("已发送"));
        save(screen, code, "abc789", "abc789", null);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        started(screen, Ac_Login.class);
        assertNull(screen.getUserInfo());
        assertNull(screen.getLoginInfo());
        assertEquals("abc789", server.find("users", "username", "zhangsan").get("password").getAsString());
        assertEquals(Collections.emptyList(), server.cleartext);
    }

    @Test
    public void missingOrMismatchedFieldsAndAWrongCodeAreRefused() {
        Ac_ChangePassword screen = open();
        // These four refusals run before any code is requested, so the codes table is still empty
        // when sendCode later takes row 0.
        save(screen, "", "abc789", "abc789", "请输入验证码");
        save(screen, "1", "", "abc789", "请输入新密码");
        save(screen, "1", "abc789", "", "请再次输入新密码");
        save(screen, "1", "abc789", "abc788", "两次输入的密码不一致");
        String code = sendCode(screen);
        // Appending 0 gives a code one digit longer than the one sent, so it cannot match.
        save(screen, code + "0", "abc789", "abc789", "验证码错误");
        // Checks that none of the refused saves, the wrong code included, changed zhangsan's
        // stored password.
        assertEquals("123456", server.find("users", "username", "zhangsan").get("password").getAsString());
    }
}
