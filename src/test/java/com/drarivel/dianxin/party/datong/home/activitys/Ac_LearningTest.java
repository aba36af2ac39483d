/*
 * Exercises the study feed, a ListView of posts under the fixed parent id STUDY. It covers paging,
 * likes, photo, video and comment taps, audio download then play, the editor popup and its sign-in
 * gate, and failed loads or refreshes. The helpers open, count, item and compose are public
 * static, so any test class can reach the feed the same way. open blocks until the first page has
 * rows, so every test starts from a loaded list. Media tests grant storage permission first
 * because the feed plays video and audio from copies under wisdomtown/video and wisdomtown/audio
 * in external storage.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_CircleComment;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Photos;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Release;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_VideoPlay;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVideoActivity;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVoiceActivity;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

public class Ac_LearningTest extends ServerTestBase {
    /**
     * Parent id given to the feed; each compose screen must receive it back as its "id" extra.
     */
    public static final String STUDY = "98d62e969dc2483a9af2999ad7aaf734";

    /** Opens the study feed as EducationAdapter does and waits for its first page. */
    public static Ac_Learning open() {
        Ac_Learning feed = launch(Ac_Learning.class, new Intent().putExtra("parentid", STUDY).putExtra("title", "学习园地"));
        await(() -> count(feed) > 0);
        return feed;
    }

    public static int count(Ac_Learning feed) {
        // Counts adapter rows rather than visible children, so rows scrolled off screen are
        // included.
        return ((ListView) feed.findViewById(R.id.listview)).getAdapter().getCount();
    }

    /** The row the feed shows for a post. */
    public static View item(Ac_Learning feed, int pos) {
        return row((ListView) feed.findViewById(R.id.listview), pos);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the editor and this kind of post in its menu, and opens the screen it starts. */
    public static Activity compose(Ac_Learning feed, int kind) throws ClassNotFoundException {
        feed.findViewById(R.id.iv_editor).performClick();
        // The post kinds are buttons in a PopupWindow, so they are found through the latest popup
        // and not through the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind).performClick();
        return next(feed);
    }

    @Test
    public void feedPagesAndLikesChangeTheCount() {
        signIn();
        Ac_Learning feed = open();
        // The first page holds 20 posts; scrolling to the end must fetch the one remaining post,
        // giving 21.
        assertEquals(20, count(feed));
        String first = texts(item(feed, 0));
        assertTrue(first, first.contains("李四") && first.contains("学习《党章》第一章的体会") && first.contains("大同市平城区"));
        scrollToEnd((ListView) feed.findViewById(R.id.listview));
        await(() -> count(feed) == 21);

        item(feed, 0).findViewById(R.id.iv_praise).performClick(); // p1: not yet liked by 张三
        // p1's like count goes from 1 to 2.
        await(() -> "2".equals(text(item(feed, 0), R.id.tv_praise)));
        assertEquals("点赞成功", toast());
        item(feed, 1).findViewById(R.id.iv_praise).performClick(); // p2: liked by 张三
        // p2's count goes from 1 to 0 because u1 had already liked it.
        await(() -> "0".equals(text(item(feed, 1), R.id.tv_praise)));
        assertEquals("已取消点赞", toast());
        // Net effect is one like added on p1 and the one on p2 removed, leaving u1 with a single
        // like row.
        assertEquals(1, server.table("zans").stream().filter(z -> z.get("userId").getAsString().equals("u1")).count());
    }

    @Test
    public void photosVideoAndCommentsOpenTheirScreens() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // p3's video url now points at a stored 3-byte file, so the local copy can be checked by
        // its length later.
        server.find("posts", "id", "p3").addProperty("videourl", server.store("talk.mp4", new byte[]{1, 2, 3}));
        Ac_Learning feed = open();
        item(feed, 0).findViewById(R.id.image).performClick();
        // Tapping a post's single image opens the photo viewer at index 0.
        assertEquals(0, started(feed, Ac_Photos.class).getIntExtra("index", -1));
        GridView grid = (GridView) item(feed, 1).findViewById(R.id.gv_photo);
        // Tapping the third thumbnail of p2's grid must open the viewer on page 3 of 3.
        grid.performItemClick(null, 2, 2);
        Ac_Photos photos = (Ac_Photos) next(feed);
        assertEquals("3／3", text(photos, R.id.page));

        item(feed, 2).findViewById(R.id.video).performClick();
        Ac_VideoPlay player = (Ac_VideoPlay) next(feed);
        // The local copy is named after the last path segment of the url, inside wisdomtown/video.
        File video = storage("wisdomtown/video/" + server.find("posts", "id", "p3")
                .get("videourl").getAsString().replaceAll(".*/", ""));
        ShadowVideoView shown = shadowOf((VideoView) player.findViewById(R.id.videoView));
        await(() -> shown.getCurrentVideoState() == ShadowVideoView.START);
        // The player must be showing the downloaded file, not the remote url.
        assertEquals(video.getPath(), shown.getVideoURIString());
        assertEquals(3, video.length());

        item(feed, 0).findViewById(R.id.iv_comment).performClick();
        Intent comments = started(feed, Ac_CircleComment.class);
        assertEquals("p1", comments.getStringExtra("id"));
        // The comment screen receives the post id and the type "zone".
        assertEquals("zone", comments.getStringExtra("type"));
    }

    @Test
    public void videoWithoutCoverStillShowsAndOpens() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty photo list leaves p3 without a cover: the player intent still carries the video
        // but no image extra.
        server.find("posts", "id", "p3").add("photoList", new JsonArray());
        Ac_Learning feed = open();
        item(feed, 2).findViewById(R.id.video).performClick();
        Intent it = started(feed, Ac_VideoPlay.class);
        assertTrue(it.getStringExtra("video").endsWith("seed_talk.mp4"));
        assertNull(it.getStringExtra("image"));
    }

    @Test
    public void audioDownloadsThenPlays() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = server.store("voice.amr", new byte[]{7, 7});
        server.find("posts", "id", "p4").addProperty("audiourl", url);
        AtomicReference<ShadowMediaPlayer> player = players(5000);
        Ac_Learning feed = open();
        View row = item(feed, 3);
        // p4's recorded length is rendered as "5`s".
        assertEquals("5`s", text(row, R.id.tv_length));
        row.findViewById(R.id.audio).performClick();
        await(() -> player.get() != null && player.get().getState() == ShadowMediaPlayer.State.STARTED);
        // Playback must use the copy downloaded into wisdomtown/audio, and that copy holds exactly
        // the 2 stored bytes.
        File audio = storage("wisdomtown/audio/" + url.replaceAll(".*/", ""));
        assertEquals(DataSource.toDataSource(audio.getPath()), player.get().getDataSource());
        assertEquals(2, audio.length());
    }

    @Test
    public void editorOffersThePostKindsOrAsksToSignIn() {
        // While signed out, both the editor and a like tap divert to sign-in instead of acting.
        Ac_Learning feed = open();
        feed.findViewById(R.id.iv_editor).performClick();
        asksToSignIn(feed);
        item(feed, 0).findViewById(R.id.iv_praise).performClick();
        started(feed, Ac_Login.class);

        signIn();
        // Camera, audio and storage are granted before the popup is used.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        feed.findViewById(R.id.iv_editor).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        int[] kinds = {R.id.photo, R.id.voice, R.id.video};
        Class<?>[] screens = {Ac_Release.class, RecorderVoiceActivity.class, RecorderVideoActivity.class};
        // Each kind opens its own screen with type "learning" and the feed's STUDY id.
        for (int i = 0; i < kinds.length; i++) {
            popup.getContentView().findViewById(kinds[i]).performClick();
            Intent it = started(feed, screens[i]);
            assertEquals("learning", it.getStringExtra("type"));
            assertEquals(STUDY, it.getStringExtra("id"));
        }
    }

    @Test
    public void failedLoadsShowNoDataOrTellTheDownloadFailed() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ac_Learning feed = open();
        item(feed, 3).findViewById(R.id.audio).performClick(); // seed audio file is not on the server
        // The seeded audio file is absent on the server, so the download ends with a failure
        // toast.
        awaitToast("下载失败");
        // With every post removed, a refresh must show the empty view and leave the adapter empty.
        server.table("posts").clear();
        feed.refresh();
        await(() -> feed.findViewById(R.id.nulldata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(feed));
    }

    @Test
    public void aFailedRefreshKeepsTheShownPostsWorking() {
        signIn();
        Ac_Learning feed = open();
        // Every category request now fails with code 1, so the refresh gets no new data.
        server.on("/ios/findCategory", req -> {
            throw new StubServer.Refusal(1, "服务器繁忙");
        });
        feed.refresh();
        // The failure must still stop the refresh spinner.
        await(() -> !((SwipeRefreshLayout) feed.findViewById(R.id.refresh)).isRefreshing());
        scrollToEnd((ListView) feed.findViewById(R.id.listview)); // 没有已知的页, 不再加载下一页
        item(feed, 0).findViewById(R.id.iv_praise).performClick();
        // The old rows keep working: liking p1 adds a second like row for u1 next to the existing
        // one on p2.
        await(() -> server.table("zans").stream().filter(z -> z.get("userId").getAsString().equals("u1")).count() == 2);
    }
}
