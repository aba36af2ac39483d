/*
 * Checks that the zone detail screen, launched with an empty intent, shows its fixed title as the
 * only text in its action bar, ending in the newline that texts adds.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_ZoneDetailTest extends ServerTestBase {

    @Test
    public void opensWithItsTitle() {
        Ac_ZoneDetail screen = launch(Ac_ZoneDetail.class, new Intent());
        assertEquals("平安联防详情\n", texts(screen.findViewById(R.id.actionBarView)));
    }
}
