/*
 * Checks the photo viewer opened with a list of image paths and a start index. The pager starts at
 * that index, the page label shows a one-based position over the count, and tapping the page root
 * closes the screen.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class Ac_PhotosTest extends ServerTestBase {

    @Test
    public void urlListOpensAtTheIndexAndCountsPages() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("/userfiles/a.jpg", "/userfiles/b.jpg", "/userfiles/c.jpg"));
        Ac_Photos photos = launch(Ac_Photos.class, new Intent().putExtra("urlList", urls).putExtra("index", 1));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.content);
        TextView page = (TextView) photos.findViewById(R.id.page);
        assertEquals(1, pager.getCurrentItem());
        // Index 1 of three shows as 2／3 because the label counts from one.
        assertEquals("2／3", page.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1／3", page.getText().toString());
        // Moving the pager back to 0 updates the label at once to 1／3 before the root tap.
        settle(100);
        pager.findViewById(R.id.root).performClick();
        await(photos::isFinishing);
    }
}
