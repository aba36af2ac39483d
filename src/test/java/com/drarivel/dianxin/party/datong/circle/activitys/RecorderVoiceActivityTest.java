/*
 * Tests the hold-to-talk recorder: holding the button records, lifting the finger inside the
 * button sends the clip to the audio post screen, and lifting above it cancels. open sets the
 * external storage state before launch so the no-card path can be driven. The player captured by
 * players(1000) is checked after the play tap. The first test records, plays back and posts; the
 * second covers a cancel, a recording that is too short, and a missing card.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

public class RecorderVoiceActivityTest extends ServerTestBase {

    private static RecorderVoiceActivity open(String storage) {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(storage);
        return launch(RecorderVoiceActivity.class, new Intent().putExtra("type", "learning").putExtra("id", Ac_LearningTest.STUDY));
    }

    /** Holds the talk button this long, then lifts the finger at upY (above the button = cancel). */
    private static void hold(RecorderVoiceActivity rec, long millis, float upY) {
        View button = rec.findViewById(R.id.tv_recorder);
        // Down and up both land at x 10; only the up event's y changes, and settle lets the hold
        // time pass between them.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, upY, 0));
    }

    @Test
    public void recordedClipPlaysBackAndIsPosted() throws Exception {
        signIn();
        AtomicReference<ShadowMediaPlayer> player = players(1000);
        RecorderVoiceActivity rec = open(Environment.MEDIA_MOUNTED);
        // A 3500 ms hold gives the length extra "3", which the post screen shows as 3`s.
        hold(rec, 3500, 10);
        await(() -> shadowOf(rec).peekNextStartedActivity() != null);
        Intent it = shadowOf(rec).peekNextStartedActivity();
        assertEquals("3", it.getStringExtra("length"));
        assertEquals("learning", it.getStringExtra("type"));
        String clip = it.getStringExtra("localVideoPath");
        Files.write(Paths.get(clip), new byte[]{1, 2, 3, 4}); // Robolectric's MediaRecorder writes nothing
        Ac_AudioVideo post = (Ac_AudioVideo) next(rec);
        assertTrue(rec.isFinishing());
        assertEquals("3`s", text(post, R.id.tv_length));

        // Tapping the play control starts the captured player on the clip path and changes the
        // icon to an animation; after 1200 ms, longer than the 1000 passed to players, the icon is
        // no longer animated.
        post.findViewById(R.id.playmenun).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
        assertEquals(DataSource.toDataSource(clip), player.get().getDataSource());
        ImageView icon = (ImageView) post.findViewById(R.id.iv_audio);
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);
        settle(1200);
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);

        Ac_ReleaseTest.place(post);
        type(post, R.id.et_content, "我的学习语音");
        post.findViewById(R.id.tv_release).performClick();
        await(post::isFinishing);
        assertEquals(90, shadowOf(post).getResultCode());
        JsonObject row = server.table("posts").get(0);
        assertEquals("我的学习语音", row.get("content").getAsString());
        // The server row keeps the text, the 3-second length, the place set through place, and an
        // uploaded audio URL under userfiles.
        assertEquals("3", row.get("audiotime").getAsString());
        assertEquals("大同古城", row.get("address").getAsString());
        assertTrue(row.get("audiourl").getAsString().startsWith("https://203.0.113.10:8088/userfiles/"));
    }

    @Test
    public void cancelledShortOrCardlessRecordingsPostNothing() {
        RecorderVoiceActivity rec = open(Environment.MEDIA_MOUNTED);
        hold(rec, 2500, -20); // its seconds don't count toward the next recording
        settle(300);
        // The cancelled hold leaves the screen open.
        assertFalse(rec.isFinishing());
        // A 1500 ms hold, with the cancelled hold's 2500 ms not added to it, is refused as too
        // short; it closes the screen without starting a post screen.
        hold(rec, 1500, 10);
        awaitToast("语音录制时间太短，请重新录制");
        assertTrue(rec.isFinishing());
        assertNull(shadowOf(rec).getNextStartedActivity());

        // With storage reported as removed, even a short hold brings up a dialog, and its positive
        // button finishes the screen.
        RecorderVoiceActivity noCard = open(Environment.MEDIA_REMOVED);
        hold(noCard, 100, 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No sd card!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(noCard::isFinishing);
    }
}
