/*
 * Tests the scanner opened from the home screen. scan grants the camera, opens the scanner through
 * the home's header button, creates the preview surface so the scanner opens its camera, and then
 * feeds one preview frame containing a QR code built with ZXing. A link result must open the web
 * view on that URL, a plain-text result must show as a toast, and in both cases the scanner
 * finishes.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.commom.Ac_WebView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

public class Ac_QrCodeTest extends ServerTestBase {

    /** Opens the scanner from the home's "签到" and lets the camera show it a QR code of the text. */
    private Ac_QrCode scan(String text) throws Exception {
        grant(Manifest.permission.CAMERA);
        Ac_NewPartyBuilding home = launch(Ac_NewPartyBuilding.class, new Intent());
        home.findViewById(R.id.tv_right).performClick();
        Ac_QrCode qr = (Ac_QrCode) next(home);
        // The scanner opens its camera when the surface is created and keeps it in the private
        // field "camera", which is read next by reflection.
        surfaceCreated((SurfaceView) qr.findViewById(R.id.sv_preview));
        Camera camera = ReflectionHelpers.getField(qr, "camera");
        // The frame is built at the camera's own preview size so that its rows line up with the
        // width the decoder uses.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21(text, size.width, size.height));
        return qr;
    }

    /** A preview frame (NV21: luminance, then neutral colour) with the QR code in its middle. */
    private static byte[] nv21(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // An NV21 frame has width*height luminance bytes followed by half as many interleaved
        // chroma bytes; for 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luminance is set to white everywhere, and the chroma plane is then reset to 128, the
        // neutral value, so the frame has no colour.
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // This centres the 300x300 code, which needs a preview at least 300 pixels on each side;
        // for 640x480 it gives left 170 and top 90.
        int left = (width - 300) / 2, top = (height - 300) / 2;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Only the luminance plane is written: every dark module becomes 0 at its row
                // offset (top + y) * width plus its column left + x.
                if (code.get(x, y)) frame[(top + y) * width + left + x] = 0;
            }
        }
        return frame;
    }

    @Test
    public void scannedLinkOpensInTheWebView() throws Exception {
        // A URL result is expected to be handed to the web view rather than shown as text.
        Ac_QrCode qr = scan("https://www.example.com/checkin?meeting=12");
        Activity web = next(qr);
        assertEquals(Ac_WebView.class, web.getClass());
        assertEquals("https://www.example.com/checkin?meeting=12", shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertTrue(qr.isFinishing());
    }

    @Test
    public void scannedTextIsShown() throws Exception {
        // This text is not a link and has non-ASCII characters, which is why the code is encoded
        // with the UTF-8 character-set hint.
        Ac_QrCode qr = scan("第三次党员大会签到");
        assertEquals("第三次党员大会签到", toast());
        assertTrue(qr.isFinishing());
    }
}
