/*
 * Checks the nickname editor in two ways, as started from the settings screen and on its own. A
 * saved name must reach the server's users row and, once the settings screen receives the editor's
 * result, its nickname label. An empty name is refused with a toast at once.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Setting;

import org.junit.Test;

public class Ac_UpdateNameTest extends ServerTestBase {

    @Test
    public void newNameIsSavedAndShownInThePersonalCentre() {
        signIn();
        Ac_Setting setting = launch(Ac_Setting.class, new Intent());
        setting.findViewById(R.id.ll_nickname).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        Ac_UpdateName screen = launch(Ac_UpdateName.class, intent);
        type(screen, R.id.name, "张小三");
        screen.findViewById(R.id.save).performClick();
        await(screen::isFinishing);
        assertEquals("张小三", server.find("users", "username", "zhangsan").get("name").getAsString());
        // Robolectric does not route a finished activity's result back by itself, so it is
        // delivered by hand with the same intent and the editor's result code.
        shadowOf(setting).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        assertEquals("张小三", text(setting, R.id.tv_nickname));
    }

    @Test
    public void emptyNameAsksForOne() {
        signIn();
        Ac_UpdateName screen = launch(Ac_UpdateName.class, new Intent());
        screen.findViewById(R.id.save).performClick();
        assertEquals("请输入昵称", toast());
    }
}
