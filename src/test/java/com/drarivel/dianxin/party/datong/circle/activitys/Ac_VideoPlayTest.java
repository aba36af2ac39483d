/*
 * Checks that the video player plays a clip already stored on the device and closes on a tap. It
 * also checks that a clip missing from the server ends in a download-failure toast and a finished
 * screen. play passes the remote video and cover addresses as extras.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

public class Ac_VideoPlayTest extends ServerTestBase {

    private static Ac_VideoPlay play(String name) {
        return launch(Ac_VideoPlay.class, new Intent().putExtra("video", "https://203.0.113.10:8088/userfiles/" + name)
                .putExtra("image", "https://203.0.113.10:8088/userfiles/cover.jpg"));
    }

    @Test
    public void cachedVideoPlaysAndAMissingOneFailsToDownload() throws Exception {
        // A local file with the same name as the remote clip, under wisdomtown/video, makes the
        // player use the local path, as the URI assertion shows.
        File cached = file("wisdomtown/video/kept.mp4", (byte) 1);
        Ac_VideoPlay player = play("kept.mp4");
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(cached.getPath(), video.getVideoURIString());
        player.findViewById(R.id.root).performClick();
        assertTrue(player.isFinishing());

        Ac_VideoPlay missing = play("none.mp4");
        awaitToast("下载失败");
        assertTrue(missing.isFinishing());
    }
}
