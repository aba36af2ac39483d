/*
 * Tests the menu detail page, which loads the menu's HTML into a WebView and, once the page
 * finishes, loads script that sends image taps to a JavaScript interface named imagelistner. open
 * waits until HTML has been loaded, and tapImage calls the interface method directly, as the page
 * script would. Tapping an image that has an address opens Ac_Priview with that address, and an
 * empty address is refused with a toast.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_AgriculturalDetailTest.html;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;

public class Ac_AgriculturalDetail2Test extends ServerTestBase {

    private Ac_AgriculturalDetail2 open() {
        Ac_AgriculturalDetail2 screen = launch(Ac_AgriculturalDetail2.class, new Intent()
                .putExtra("menu", Ac_AgriculturalListTest.menu(server, "c73cad1419ab4092924bb1f2ded113ca")));
        await(() -> html(screen) != null);
        return screen;
    }

    /** What the page's script calls when an image is tapped. */
    private static void tapImage(Activity screen, String src) {
        WebView web = (WebView) screen.findViewById(R.id.contentPanel);
        ((Ac_AgriculturalDetail2.JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistner")).openImage(src);
    }

    @Test
    public void menuPageIsShownAndATappedImageOpensThePreview() throws Exception {
        Ac_AgriculturalDetail2 screen = open();
        String html = html(screen);
        assertTrue(html, html.startsWith("<h3>本周天气</h3><p>晴转多云, 适宜春播。</p><img src=\"https://203.0.113.10:8088/userfiles/"));
        WebView web = (WebView) screen.findViewById(R.id.contentPanel);
        // onPageFinished is invoked directly; after it, the last loaded URL holds the script that
        // links each image to openImage.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
        // src is taken from between the first src=" and the last quote in the HTML, which here is
        // the address of the single image.
        String src = html.substring(html.indexOf("src=\"") + 5, html.lastIndexOf('"'));
        tapImage(screen, src);
        Activity preview = next(screen);
        assertEquals(Ac_Priview.class, preview.getClass());
        assertEquals(src, preview.getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void imageWithoutAddressIsRefused() {
        Ac_AgriculturalDetail2 screen = open();
        tapImage(screen, "");
        assertEquals("图片地址异常", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
