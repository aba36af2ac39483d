/*
 * Drives Ac_Party_Zz_List without signing in. The top level loads two offices, and tapping one
 * with children opens another instance of the same screen listing them. Tapping a child with a
 * phone shows a confirm dialog whose positive button starts a dial intent; a child without a phone
 * does nothing. The loaded helper waits until the adapter holds the expected row count, because
 * rows arrive after the screen starts.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class Ac_Party_Zz_ListTest extends ServerTestBase {

    private static ListView loaded(Ac_Party_Zz_List screen, int count) {
        ListView lv = (ListView) screen.findViewById(R.id.list_data);
        await(() -> lv.getAdapter().getCount() == count);
        return lv;
    }

    @Test
    public void officeWithChildrenOpensThemAndALeafDialsItsPhone() throws Exception {
        Ac_Party_Zz_List top = launch(Ac_Party_Zz_List.class, new Intent());
        ListView lv = loaded(top, 2);
        // The assertion message is the whole list text, so a failure shows what was actually
        // listed.
        assertTrue(texts(lv), texts(lv).contains("云冈区委\n2 个"));
        tap(lv, 1);
        Ac_Party_Zz_List branch = (Ac_Party_Zz_List) next(top);
        ListView children = loaded(branch, 2);
        assertTrue(texts(children), texts(children).contains("云冈区第一党支部\n13900000004\n云冈区第二党支部\n暂无联系方式"));
        tap(children, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否拨打电话\n13900000004"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(branch).peekNextStartedActivity() != null);
        Intent dial = shadowOf(branch).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());
    }

    @Test
    public void leafWithoutPhoneDoesNothing() {
        // Launching with parent o2 opens a child level directly; its row 1 is expected to have no
        // phone, so tapping it must open neither a dialog nor an activity.
        Intent intent = new Intent().putExtra("parent", "o2");
        Ac_Party_Zz_List branch = launch(Ac_Party_Zz_List.class, intent);
        tap(loaded(branch, 2), 1);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(branch).getNextStartedActivity());
    }
}
