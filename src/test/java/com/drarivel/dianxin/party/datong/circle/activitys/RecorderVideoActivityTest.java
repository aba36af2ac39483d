/*
 * Follows a video post from the learning feed. The recorder screen starts and stops recording,
 * passes the clip path to the video post screen, and the post is uploaded and shown in the feed
 * with its video view. The recorder's type and id extras pass through to the post screen, and the
 * post screen's place is set through Ac_ReleaseTest.place.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learning;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

public class RecorderVideoActivityTest extends ServerTestBase {

    @Test
    public void recordedVideoIsPostedAndAppearsInTheFeed() throws Exception {
        signIn();
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Ac_Learning feed = Ac_LearningTest.open();
        RecorderVideoActivity rec = (RecorderVideoActivity) Ac_LearningTest.compose(feed, R.id.video);
        surfaceCreated((SurfaceView) rec.findViewById(R.id.sv_video));
        TextView button = (TextView) rec.findViewById(R.id.bt_record);
        // The first tap starts recording and relabels the button 停止; the second tap stops it and
        // starts the post screen with the clip path.
        button.performClick();
        assertEquals("停止", button.getText().toString());
        button.performClick();
        Intent it = shadowOf(rec).peekNextStartedActivity();
        assertEquals("learning", it.getStringExtra("type"));
        assertEquals(Ac_LearningTest.STUDY, it.getStringExtra("id"));
        String clip = it.getStringExtra("localVideoPath");
        Files.write(Paths.get(clip), new byte[]{1, 2, 3, 4, 5}); // Robolectric's MediaRecorder writes nothing
        frame(clip);
        Ac_ReleaseVideo post = (Ac_ReleaseVideo) next(rec);
        assertTrue(rec.isFinishing());

        Ac_ReleaseTest.place(post);
        type(post, R.id.et_content, "微党课实录");
        post.findViewById(R.id.tv_release).performClick();
        await(post::isFinishing);
        assertEquals(90, shadowOf(post).getResultCode());
        JsonObject row = server.table("posts").get(0);
        // The stored video URL ends in the clip's file name, and photoList holds one entry.
        assertTrue(row.get("videourl").getAsString().endsWith(clip.replaceAll(".*/", "")));
        assertEquals(1, row.getAsJsonArray("photoList").size());
        await(() -> texts(Ac_LearningTest.item(feed, 0)).contains("微党课实录"));
        // The feed row for a video post shows its video view.
        assertEquals(View.VISIBLE, Ac_LearningTest.item(feed, 0).findViewById(R.id.video).getVisibility());
    }
}
