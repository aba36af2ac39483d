package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

public class RecorderVoiceActivityTest extends ServerTestBase {

    /** The device's media store, which the recorder tells about each new clip (Robolectric has none). */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static RecorderVoiceActivity open(String storage) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(storage);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        return launch(RecorderVoiceActivity.class, new Intent().putExtra("type", "learning").putExtra("id", Ac_LearningTest.STUDY));
    }

    /** Holds the talk button this long, then lifts the finger at upY (above the button = cancel). */
    private static void hold(RecorderVoiceActivity rec, long millis, float upY) {
        View button = rec.findViewById(R.id.tv_recorder);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, upY, 0));
    }

    @Test
    public void recordedClipPlaysBackAndIsPosted() throws Exception {
        Ac_LoginTest.signIn("zhangsan", "123456");
        RecoderPlayer.release(); // the app's one player may be left over from an earlier test
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        RecorderVoiceActivity rec = open(Environment.MEDIA_MOUNTED);
        hold(rec, 3500, 10);
        await(() -> shadowOf(rec).peekNextStartedActivity() != null);
        Intent it = shadowOf(rec).peekNextStartedActivity();
        assertEquals("3", it.getStringExtra("length"));
        assertEquals("learning", it.getStringExtra("type"));
        String clip = it.getStringExtra("localVideoPath");
        Files.write(Paths.get(clip), new byte[]{1, 2, 3, 4}); // Robolectric's MediaRecorder writes nothing
        Ac_AudioVideo post = (Ac_AudioVideo) next(rec);
        assertTrue(rec.isFinishing());
        assertEquals("3`s", ((TextView) post.findViewById(R.id.tv_length)).getText().toString());

        post.findViewById(R.id.playmenun).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
        assertEquals(DataSource.toDataSource(clip), player.get().getDataSource());
        ImageView icon = (ImageView) post.findViewById(R.id.iv_audio);
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);
        settle(1200);
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);

        Ac_ReleaseTest.place(post);
        ((EditText) post.findViewById(R.id.et_content)).setText("我的学习语音");
        post.findViewById(R.id.tv_release).performClick();
        await(post::isFinishing);
        assertEquals(90, shadowOf(post).getResultCode());
        JsonObject row = server.table("posts").get(0);
        assertEquals("我的学习语音", row.get("content").getAsString());
        assertEquals("3", row.get("audiotime").getAsString());
        assertEquals("大同古城", row.get("address").getAsString());
        assertTrue(row.get("audiourl").getAsString().startsWith("http://203.0.113.10:8088/userfiles/"));
    }

    @Test
    public void cancelledShortOrCardlessRecordingsPostNothing() {
        RecorderVoiceActivity rec = open(Environment.MEDIA_MOUNTED);
        hold(rec, 500, -20);
        settle(300);
        assertFalse(rec.isFinishing());
        hold(rec, 1500, 10);
        await(() -> "语音录制时间太短，请重新录制".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rec.isFinishing());
        assertNull(shadowOf(rec).getNextStartedActivity());

        RecorderVoiceActivity noCard = open(Environment.MEDIA_REMOVED);
        hold(noCard, 100, 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No sd card!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(noCard::isFinishing);
    }
}
