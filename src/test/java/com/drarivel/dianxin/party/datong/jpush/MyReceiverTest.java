/*
 * Tests the push receiver's handling of an opened notification. A broadcast carrying the
 * notification-opened action, the app's package as its category and notification id 7 must make
 * the running home screen finish and start a new home screen with clear-top and new-task flags and
 * the same id. Launching home with that intent must then open the study tasks screen.
 */
package com.drarivel.dianxin.party.datong.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learn_Class;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class MyReceiverTest extends ServerTestBase {

    @Test
    public void openedNotificationRestartsHomeOnTheStudyTasks() {
        Ac_NewPartyBuilding old = launch(Ac_NewPartyBuilding.class, new Intent());
        Application app = RuntimeEnvironment.getApplication();
        // Both the target package and the category are set to the app's package so that the
        // broadcast reaches the app's own receiver.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        // The restart is started from the application context, so the test reads it from the
        // application's shadow, not from the old activity's.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(old.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(Ac_NewPartyBuilding.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertEquals(7, restart.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));

        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, restart);
        // Given the notification id, the new home screen goes straight on to Ac_Learn_Class with
        // the study-task title.
        assertEquals("学习任务", started(home, Ac_Learn_Class.class).getStringExtra("title"));
    }
}
