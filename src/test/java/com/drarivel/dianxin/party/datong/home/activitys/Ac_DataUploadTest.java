/*
 * Tests the party-report upload screen end to end with Robolectric and the stub server. Helpers
 * set a location fix the geocoder can name and pick an activity through Ac_PartyActivitySel.
 * Others hold the press-to-talk bar for a given time or record a video by sending the "dataVideo"
 * broadcast with a ready-made file and first frame. The tests cover a full publish, the order of
 * the input checks, the voice clip length limits, recovery after failed uploads and the need for a
 * signed-in user. Uploaded files are kept by the stub server, which serves them back at the URLs
 * the saved report holds.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVideoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

public class Ac_DataUploadTest extends ServerTestBase {
    /**
     * The address line the geocoder returns for the fix; several tests wait until tv_location
     * shows it.
     */
    private static final String PLACE = "山西省大同市平城区古城街道";

    @Before
    public void device() {
        // Every test starts with these four permissions granted and external storage mounted, so
        // the screen's location, recording and file code runs without permission requests.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A fix whose place the geocoder names. */
    private static void setFix() {
        // Registers the address with Places.known and then sets the fix at 40.09, 113.30, which
        // the screen turns into PLACE.
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, PLACE);
        Places.known.add(address);
        fix(40.09, 113.30);
    }

    private static Ac_DataUpload open() {
        return launch(Ac_DataUpload.class, new Intent().putExtra("title", "资料上传"));
    }

    /** Picks the activity in Ac_PartyActivitySel: only the ongoing one is offered. */
    private static void pickActivity(Ac_DataUpload upload) {
        // Taps tv_activity, launches the picker with the same intent, waits for its list and taps
        // the single row. The picker's result is then fed back through receiveResult, as the
        // framework would do on return.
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
        // ACTION_DOWN starts a clip; the screen's private localPath field, read by reflection,
        // names the clip's file, which gets three bytes.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Files.write(new File((String) ReflectionHelpers.getField(upload, "localPath")).toPath(), new byte[]{7, 7, 7});
        // The held time decides the outcome: 3600 ms gives an accepted clip, while 2500 and 1500
        // ms are refused as too short.
        settle(millis);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** A recorded video: its file, its first frame (size x size), and the "dataVideo" broadcast RecorderVideoActivity sends. */
    private static byte[] recordVideo(Ac_DataUpload upload, String name, int size) throws Exception {
        AdapterView<?> gv = (AdapterView<?>) upload.findViewById(R.id.gv_video);
        // The last cell of gv_video is the add cell; its iv_photobg click starts
        // RecorderVideoActivity with type "dataupload_video".
        int count = gv.getAdapter().getCount();
        row(gv, count - 1).findViewById(R.id.iv_photobg).performClick();
        assertEquals("dataupload_video", started(upload, RecorderVideoActivity.class).getStringExtra("type"));
        // The last byte is the frame size, so two videos with sizes 4 and 8 have different
        // contents.
        byte[] data = {1, 2, 3, 4, (byte) size};
        File video = file("wisdomtown/video/" + name, data);
        // Gives the shadow retriever a size×size first frame for this path, so the thumbnail the
        // screen makes has a known width.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        // The screen adds a cell for the video it is told about in this broadcast; the await
        // checks exactly one more cell.
        upload.sendBroadcast(new Intent("dataVideo").putExtra("localVideoPath", video.getPath()));
        await(() -> gv.getAdapter().getCount() == count + 1);
        return data;
    }

    @Test
    public void reportWithPhotosVoicesAndVideoIsPublished() throws Exception {
        // The signed-in user is u1, which the saved report must carry.
        signIn();
        setFix();
        // Three distinct three-byte jpg files in DCIM for the image selector to list.
        for (int i = 1; i <= 3; i++) file("DCIM/p" + i + ".jpg", (byte) 9, (byte) 9, (byte) i);
        Ac_DataUpload upload = open();
        // The location fills in asynchronously from the fix.
        await(() -> PLACE.equals(text(upload, R.id.tv_location)));
        pickActivity(upload);
        assertEquals("古城墙志愿清扫", text(upload, R.id.tv_activity));

        tap((AdapterView<?>) upload.findViewById(R.id.gv_photos), 0);
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        Activity picker = launch(MultiImageSelectorActivity.class, pick.intent);
        // The selector's views are reached by position: root child 1 is the image grid (three taps
        // select three photos), and the last child of root child 0 is the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 3; i++) tap((AdapterView<?>) root.getChildAt(1), i);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(upload).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(3, ((AdapterView<?>) upload.findViewById(R.id.gv_photos)).getAdapter().getCount());

        AdapterView<?> voices = (AdapterView<?>) upload.findViewById(R.id.lv_voice);
        // Three clips of 3.6 s, waiting for each to add its row before recording the next.
        for (int n = 1; n <= 3; n++) {
            talk(upload, 3600);
            int count = n;
            await(() -> voices.getAdapter().getCount() == count);
        }
        // After three clips the voice bar is hidden; removing one clip shows it again, so three is
        // the limit.
        assertEquals(View.GONE, upload.findViewById(R.id.ll_voice).getVisibility());
        row(voices, 1).findViewById(R.id.iv_remove).performClick();
        assertEquals(2, voices.getAdapter().getCount());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ll_voice).getVisibility());
        // The first video's bytes are kept to compare with what the server stores.
        byte[] video = recordVideo(upload, "v1.mp4", 4);
        recordVideo(upload, "v2.mp4", 8);

        type(upload, R.id.et_content, "清扫了城墙");
        upload.findViewById(R.id.submit).performClick();
        awaitToast("发布成功");
        assertTrue(upload.isFinishing());
        List<JsonObject> reports = server.table("partyReports");
        // The newest row in the table is this report.
        JsonObject saved = reports.get(reports.size() - 1);
        assertEquals("u1", saved.get("userId").getAsString());
        // a2 is the activity chosen in the picker.
        assertEquals("a2", saved.getAsJsonObject("activity").get("id").getAsString());
        assertEquals("古城墙志愿清扫|清扫了城墙|" + PLACE, saved.get("name").getAsString() + "|"
                + saved.get("feel").getAsString() + "|" + saved.get("address").getAsString());
        assertEquals(3, saved.getAsJsonArray("photoList").size());
        assertEquals(2, saved.getAsJsonArray("audioList").size());
        for (JsonElement clip : saved.getAsJsonArray("audioList")) {
            // Each clip was held for 3.6 s, so its recorded time is at least 3.
            assertTrue(clip.getAsJsonObject().get("time").getAsInt() >= 3);
        }
        JsonArray clips = saved.getAsJsonArray("videoList");
        assertEquals(2, clips.size());
        for (int n = 0; n < 2; n++) { // each video has its own thumbnail, its own first frame
            String thumb = clips.get(n).getAsJsonObject().get("videoImg").getAsString();
            assertTrue(thumb, thumb.endsWith("temp" + n + ".jpg"));
            try (InputStream in = new URL(thumb).openStream()) {
                // 4 << n gives 4 for temp0 and 8 for temp1, the frame sizes of v1 and v2, so each
                // thumbnail comes from its own video.
                assertEquals(4 << n, BitmapFactory.decodeStream(in).getWidth());
            }
        }
        JsonObject clip = clips.get(0).getAsJsonObject();
        // Reading the first video back from its URL proves the stored bytes equal the local file's
        // five bytes.
        try (InputStream in = new URL(clip.get("video").getAsString()).openStream()) {
            byte[] served = new byte[video.length];
            assertEquals(video.length, in.read(served));
            assertArrayEquals(video, served);
        }
    }

    @Test
    public void missingActivityReflectionsAndPlaceAreAskedForInOrder() {
        Ac_DataUpload upload = open();
        // No fix and no sign-in; the short settle lets start-up work finish before the first
        // submit.
        settle(300);
        upload.findViewById(R.id.submit).performClick();
        // Each submit reports only the first missing item: the activity, then the reflections
        // text, then the location.
        assertEquals("请选择您要参加的活动", toast());
        pickActivity(upload);
        upload.findViewById(R.id.submit).performClick();
        assertEquals("请填写活动心得", toast());
        type(upload, R.id.et_content, "清扫了城墙");
        upload.findViewById(R.id.submit).performClick();
        assertEquals("定位失败请点击重新定位", toast());
        setFix();
        // Tapping the location retries the lookup, which now finds the fix.
        upload.findViewById(R.id.tv_location).performClick();
        await(() -> PLACE.equals(text(upload, R.id.tv_location)));
    }

    @Test
    public void clipThatReachesTheLimitIsAddedOnce() throws Exception {
        Ac_DataUpload upload = open();
        View bar = upload.findViewById(R.id.ll_voice);
        // The same steps as talk, except the finger stays down.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Files.write(new File((String) ReflectionHelpers.getField(upload, "localPath")).toPath(), new byte[]{7, 7, 7});
        settle(3600);
        // the recorder stops itself at its longest and says so; the finger comes up after
        upload.onInfo(ReflectionHelpers.getField(upload, "mediaRecorder"), MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        AdapterView<?> voices = (AdapterView<?>) upload.findViewById(R.id.lv_voice);
        await(() -> voices.getAdapter().getCount() == 1);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // The later ACTION_UP must neither add a second row nor show a toast, even after time for
        // delayed work.
        settle(1500);
        assertEquals(1, voices.getAdapter().getCount());
        assertNull(toast());
    }

    @Test
    public void failedUploadClosesTheDialogAndTheNextTapGoesOn() throws Exception {
        signIn();
        setFix();
        Ac_DataUpload upload = open();
        await(() -> PLACE.equals(text(upload, R.id.tv_location)));
        pickActivity(upload);
        recordVideo(upload, "v1.mp4", 4);
        type(upload, R.id.et_content, "清扫了城墙");
        // Stores the uploaded "file" part on the stub server and answers ok with the stored file's
        // url.
        StubServer.Endpoint store = req -> {
            JsonObject ok = StubServer.ok();
            ok.addProperty("url", server.store(req.fileNames.get("file"), req.files.get("file")));
            return ok;
        };
        server.on("/ios/partyFileUpload", req -> new JsonPrimitive("502 Bad Gateway")); // an answer that isn't the upload's
        upload.findViewById(R.id.submit).performClick();
        // After each failed upload the progress dialog must be closed, so the same submit button
        // can be tapped again.
        awaitToast("上传文件失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.on("/ios/partyFileUpload", req -> {
            // Refusing only jpg uploads, with code 1, shows that the screen toasts the server's
            // own message.
            if (req.fileNames.get("file").endsWith(".jpg")) throw new StubServer.Refusal(1, "图片过大");
            return store.handle(req);
        });
        upload.findViewById(R.id.submit).performClick();
        awaitToast("图片过大");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.on("/ios/partyFileUpload", store);
        upload.findViewById(R.id.submit).performClick();
        awaitToast("发布成功");
        // One report the server starts with plus the one just published.
        assertEquals(2, server.table("partyReports").size());
    }

    @Test
    public void shortClipIsRefusedAndUploadNeedsASignedInUser() throws Exception {
        // A fix is set, but no user is signed in.
        setFix();
        Ac_DataUpload upload = open();
        for (long hold : new long[]{2500, 1500}) { // the seconds of a refused clip don't count for the next one
            // Clears earlier toasts so each awaitToast sees the toast from this clip.
            ShadowToast.reset();
            talk(upload, hold);
            awaitToast("语音录制时间太短，请重新录制");
        }
        // Both clips were refused, so no voice rows exist.
        assertEquals(0, ((AdapterView<?>) upload.findViewById(R.id.lv_voice)).getAdapter().getCount());
        pickActivity(upload);
        recordVideo(upload, "v1.mp4", 4);
        type(upload, R.id.et_content, "清扫了城墙");
        upload.findViewById(R.id.submit).performClick();
        awaitToast("上传文件失败！");
        // The screen stays open after the failure, and no report is added to the table's single
        // row.
        assertFalse(upload.isFinishing());
        assertEquals(1, server.table("partyReports").size());
    }
}
