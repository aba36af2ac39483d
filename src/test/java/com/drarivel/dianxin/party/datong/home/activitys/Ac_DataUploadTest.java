package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVideoActivity;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@Config(shadows = Ac_DataUploadTest.PlaceGeocoder.class)
public class Ac_DataUploadTest extends ServerTestBase {
    private static final String PLACE = "山西省大同市平城区古城街道";

    /** The phone's geocoder, which Robolectric lacks: names the place of any fix. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, PLACE);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device's media provider, which MediaScannerConnection needs (it only has to be there)
        ShadowContentResolver.registerProviderInternal("media", new FileProvider());
    }

    private static void setFix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.09);
        fix.setLongitude(113.30);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    private static Ac_DataUpload open() {
        return launch(Ac_DataUpload.class, new Intent().putExtra("title", "资料上传"));
    }

    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks the activity in Ac_PartyActivitySel: only the ongoing one is offered. */
    private static void pickActivity(Ac_DataUpload upload) {
        upload.findViewById(R.id.tv_activity).performClick();
        ShadowActivity.IntentForResult sel = shadowOf(upload).getNextStartedActivityForResult();
        Ac_PartyActivitySel picker = launch(Ac_PartyActivitySel.class, sel.intent);
        AdapterView<?> lv = (AdapterView<?>) picker.findViewById(R.id.list_data);
        await(() -> lv.getAdapter().getCount() > 0);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(texts(lv).contains("古城墙志愿清扫"));
        tap(lv, 0);
        shadowOf(upload).receiveResult(sel.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Holds the press-to-talk bar for a while; MediaRecorder writes nothing here, so the clip's file is made. */
    private static void talk(Ac_DataUpload upload, long millis) throws Exception {
        View bar = upload.findViewById(R.id.ll_voice);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Files.write(new File((String) ReflectionHelpers.getField(upload, "localPath")).toPath(), new byte[]{7, 7, 7});
        settle(millis);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** A recorded video: its file, its first frame, and the "dataVideo" broadcast RecorderVideoActivity sends. */
    private static byte[] recordVideo(Ac_DataUpload upload) throws Exception {
        AdapterView<?> gv = (AdapterView<?>) upload.findViewById(R.id.gv_video);
        gv.getAdapter().getView(0, null, gv).findViewById(R.id.iv_photobg).performClick();
        Intent recorder = shadowOf(upload).getNextStartedActivity();
        assertEquals(RecorderVideoActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals("dataupload_video", recorder.getStringExtra("type"));
        File video = new File(Environment.getExternalStorageDirectory(), "wisdomtown/video/v1.mp4");
        video.getParentFile().mkdirs();
        byte[] data = {1, 2, 3, 4, 5};
        Files.write(video.toPath(), data);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        upload.sendBroadcast(new Intent("dataVideo").putExtra("localVideoPath", video.getPath()));
        await(() -> gv.getAdapter().getCount() == 2);
        return data;
    }

    @Test
    public void reportWithPhotosVoicesAndVideoIsPublished() throws Exception {
        Ac_LoginTest.signIn("zhangsan", "123456");
        setFix();
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        for (int i = 1; i <= 3; i++) Files.write(new File(dcim, "p" + i + ".jpg").toPath(), new byte[]{9, 9, (byte) i});
        Ac_DataUpload upload = open();
        await(() -> PLACE.equals(((TextView) upload.findViewById(R.id.tv_location)).getText().toString()));
        pickActivity(upload);
        assertEquals("古城墙志愿清扫", ((TextView) upload.findViewById(R.id.tv_activity)).getText().toString());

        tap((AdapterView<?>) upload.findViewById(R.id.gv_photos), 0);
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        Activity picker = launch(MultiImageSelectorActivity.class, pick.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 3; i++) tap((AdapterView<?>) root.getChildAt(1), i);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(upload).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(3, ((AdapterView<?>) upload.findViewById(R.id.gv_photos)).getAdapter().getCount());

        AdapterView<?> voices = (AdapterView<?>) upload.findViewById(R.id.lv_voice);
        for (int n = 1; n <= 3; n++) {
            talk(upload, 3600);
            int count = n;
            await(() -> voices.getAdapter().getCount() == count);
        }
        assertEquals(View.GONE, upload.findViewById(R.id.ll_voice).getVisibility());
        voices.getAdapter().getView(1, null, voices).findViewById(R.id.iv_remove).performClick();
        assertEquals(2, voices.getAdapter().getCount());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ll_voice).getVisibility());
        byte[] video = recordVideo(upload);

        ((EditText) upload.findViewById(R.id.et_content)).setText("清扫了城墙");
        upload.findViewById(R.id.submit).performClick();
        await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(upload.isFinishing());
        List<JsonObject> reports = server.table("partyReports");
        JsonObject saved = reports.get(reports.size() - 1);
        assertEquals("u1", saved.get("userId").getAsString());
        assertEquals("a2", saved.getAsJsonObject("activity").get("id").getAsString());
        assertEquals("古城墙志愿清扫|清扫了城墙|" + PLACE, saved.get("name").getAsString() + "|"
                + saved.get("feel").getAsString() + "|" + saved.get("address").getAsString());
        assertEquals(3, saved.getAsJsonArray("photoList").size());
        assertEquals(2, saved.getAsJsonArray("audioList").size());
        for (JsonElement clip : saved.getAsJsonArray("audioList")) {
            assertTrue(clip.getAsJsonObject().get("time").getAsInt() >= 3);
        }
        JsonObject clip = saved.getAsJsonArray("videoList").get(0).getAsJsonObject();
        assertTrue(clip.get("videoImg").getAsString().endsWith("temp.jpg"));
        try (InputStream in = new URL(clip.get("video").getAsString()).openStream()) {
            byte[] served = new byte[video.length];
            assertEquals(video.length, in.read(served));
            assertArrayEquals(video, served);
        }

        Ac_MyHistoricalEvents mine = launch(Ac_MyHistoricalEvents.class, new Intent());
        AdapterView<?> lv = (AdapterView<?>) mine.findViewById(R.id.list_data);
        await(() -> lv.getAdapter().getCount() == 1);
        assertTrue(texts(lv).contains("古城墙志愿清扫\n" + PLACE + "\n清扫了城墙"));
    }

    @Test
    public void missingActivityReflectionsAndPlaceAreAskedForInOrder() {
        Ac_DataUpload upload = open();
        settle(300);
        upload.findViewById(R.id.submit).performClick();
        assertEquals("请选择您要参加的活动", ShadowToast.getTextOfLatestToast());
        pickActivity(upload);
        upload.findViewById(R.id.submit).performClick();
        assertEquals("请填写活动心得", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_content)).setText("清扫了城墙");
        upload.findViewById(R.id.submit).performClick();
        assertEquals("定位失败请点击重新定位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortClipIsRefusedAndUploadNeedsASignedInUser() throws Exception {
        setFix();
        Ac_DataUpload upload = open();
        for (long hold : new long[]{2500, 1500}) { // the seconds of a refused clip don't count for the next one
            ShadowToast.reset();
            talk(upload, hold);
            await(() -> "语音录制时间太短，请重新录制".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(0, ((AdapterView<?>) upload.findViewById(R.id.lv_voice)).getAdapter().getCount());
        pickActivity(upload);
        recordVideo(upload);
        ((EditText) upload.findViewById(R.id.et_content)).setText("清扫了城墙");
        upload.findViewById(R.id.submit).performClick();
        await(() -> "上传文件失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing());
        assertEquals(1, server.table("partyReports").size());
    }
}
