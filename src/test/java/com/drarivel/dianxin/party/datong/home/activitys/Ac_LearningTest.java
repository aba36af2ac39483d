package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_CircleComment;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Photos;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Release;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_VideoPlay;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVideoActivity;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVoiceActivity;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public class Ac_LearningTest extends ServerTestBase {
    public static final String STUDY = "98d62e969dc2483a9af2999ad7aaf734";

    /** Opens the study feed as EducationAdapter does and waits for its first page. */
    public static Ac_Learning open() {
        Ac_Learning feed = launch(Ac_Learning.class, new Intent().putExtra("parentid", STUDY).putExtra("title", "学习园地"));
        await(() -> count(feed) > 0);
        return feed;
    }

    public static int count(Ac_Learning feed) {
        return ((ListView) feed.findViewById(R.id.listview)).getAdapter().getCount();
    }

    /** The row the feed shows for a post. */
    public static View item(Ac_Learning feed, int pos) {
        ListView list = (ListView) feed.findViewById(R.id.listview);
        return list.getAdapter().getView(pos, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent started(Ac_Learning feed, Class<?> screen) {
        Intent it = shadowOf(feed).getNextStartedActivity();
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return it;
    }

    @Test
    public void feedPagesAndLikesChangeTheCount() {
        Ac_LoginTest.signIn("zhangsan", "123456");
        Ac_Learning feed = open();
        assertEquals(20, count(feed));
        String first = texts(item(feed, 0));
        assertTrue(first, first.contains("李四") && first.contains("学习《党章》第一章的体会") && first.contains("大同市平城区"));
        ListView list = (ListView) feed.findViewById(R.id.listview);
        list.setSelection(19);
        settle(300);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> count(feed) == 21);

        item(feed, 0).findViewById(R.id.iv_praise).performClick(); // p1: not yet liked by 张三
        await(() -> "2".equals(text(item(feed, 0), R.id.tv_praise)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        item(feed, 1).findViewById(R.id.iv_praise).performClick(); // p2: liked by 张三
        await(() -> "0".equals(text(item(feed, 1), R.id.tv_praise)));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("zans").stream().filter(z -> z.get("userId").getAsString().equals("u1")).count());
    }

    @Test
    public void photosVideoAndCommentsOpenTheirScreens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.find("posts", "id", "p3").addProperty("videourl", server.store("talk.mp4", new byte[]{1, 2, 3}));
        Ac_Learning feed = open();
        item(feed, 0).findViewById(R.id.image).performClick();
        assertEquals(0, started(feed, Ac_Photos.class).getIntExtra("index", -1));
        GridView grid = (GridView) item(feed, 1).findViewById(R.id.gv_photo);
        grid.performItemClick(null, 2, 2);
        Ac_Photos photos = (Ac_Photos) next(feed);
        assertEquals("3／3", ((TextView) photos.findViewById(R.id.page)).getText().toString());

        item(feed, 2).findViewById(R.id.video).performClick();
        Ac_VideoPlay player = (Ac_VideoPlay) next(feed);
        File video = new File(Environment.getExternalStorageDirectory(), "wisdomtown/video/" + server.find("posts", "id", "p3")
                .get("videourl").getAsString().replaceAll(".*/", ""));
        ShadowVideoView shown = shadowOf((VideoView) player.findViewById(R.id.videoView));
        await(() -> shown.getCurrentVideoState() == ShadowVideoView.START);
        assertEquals(video.getPath(), shown.getVideoURIString());
        assertEquals(3, video.length());

        item(feed, 0).findViewById(R.id.iv_comment).performClick();
        Intent comments = started(feed, Ac_CircleComment.class);
        assertEquals("p1", comments.getStringExtra("id"));
        assertEquals("zone", comments.getStringExtra("type"));
    }

    @Test
    public void audioDownloadsThenPlays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = server.store("voice.amr", new byte[]{7, 7});
        server.find("posts", "id", "p4").addProperty("audiourl", url);
        RecoderPlayer.release(); // the app's one player may be left over from an earlier test
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        Ac_Learning feed = open();
        View row = item(feed, 3);
        assertEquals("5`s", text(row, R.id.tv_length));
        row.findViewById(R.id.audio).performClick();
        await(() -> player.get() != null && player.get().getState() == ShadowMediaPlayer.State.STARTED);
        File audio = new File(Environment.getExternalStorageDirectory(), "wisdomtown/audio/" + url.replaceAll(".*/", ""));
        assertEquals(DataSource.toDataSource(audio.getPath()), player.get().getDataSource());
        assertEquals(2, audio.length());
    }

    @Test
    public void editorOffersThePostKindsOrAsksToSignIn() {
        Ac_Learning feed = open();
        feed.findViewById(R.id.iv_editor).performClick();
        assertFalse(started(feed, Ac_Login.class).getBooleanExtra("isOpenMain", true));
        item(feed, 0).findViewById(R.id.iv_praise).performClick();
        started(feed, Ac_Login.class);

        Ac_LoginTest.signIn("zhangsan", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        feed.findViewById(R.id.iv_editor).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        int[] kinds = {R.id.photo, R.id.voice, R.id.video};
        Class<?>[] screens = {Ac_Release.class, RecorderVoiceActivity.class, RecorderVideoActivity.class};
        for (int i = 0; i < kinds.length; i++) {
            popup.getContentView().findViewById(kinds[i]).performClick();
            Intent it = started(feed, screens[i]);
            assertEquals("learning", it.getStringExtra("type"));
            assertEquals(STUDY, it.getStringExtra("id"));
        }
    }

    @Test
    public void failedLoadsShowNoDataOrTellTheDownloadFailed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ac_Learning feed = open();
        item(feed, 3).findViewById(R.id.audio).performClick(); // seed audio file is not on the server
        await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        server.table("posts").clear();
        feed.refresh();
        await(() -> feed.findViewById(R.id.nulldata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(feed));
    }
}
