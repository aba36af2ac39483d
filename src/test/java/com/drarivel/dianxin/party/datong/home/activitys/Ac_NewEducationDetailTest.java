/*
 * Tests the course player, a video view above a three-page pager holding the directory, the
 * introduction and the list of likes. The static helpers page, prepared, path and praiseIcon are
 * also used by the history player test. prepared plays the platform's part by firing the prepared
 * listener and starting playback, and that is the point after which the screen reports the item as
 * studied. Showing an item counts a play on the server: d1 rises to 6 and d2 to 4.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

public class Ac_NewEducationDetailTest extends ServerTestBase {

    /** The view of a ViewPager's page (the screens' pagers hold their fragments). */
    static View page(ViewPager pager, int i) {
        // Casts to FragmentPagerAdapter and returns the fragment's view, which is null until that
        // fragment has been created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** What the platform does once the media is ready: it reports it prepared and VideoView starts the play asked for. */
    static void prepared(VideoView video) {
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        video.start();
    }

    static String path(Activity player) {
        return shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath();
    }

    static int praiseIcon(Activity player) {
        // Identifies the like icon by the drawable resource it was created from, which tells
        // icon_praise_sel from icon_praise_nol.
        return shadowOf(((ImageView) player.findViewById(R.id.iv_praise)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playingAnItemForItsTimeRecordsItAsStudied() throws Exception {
        signIn();
        Ac_NewEducationDetail player = Ac_EducationTest.openCourse(1);
        JsonObject d1 = server.find("teachData", "id", "d1");
        assertEquals(d1.get("fileUrl").getAsString(), path(player));
        assertEquals("第一讲 开天辟地", text(player, R.id.tv_title));
        assertEquals(View.GONE, player.findViewById(R.id.iv_photo).getVisibility());
        // Opening the first item counts one play, taking d1's playCount to 6.
        await(() -> d1.get("playCount").getAsInt() == 6);

        prepared((VideoView) player.findViewById(R.id.videoView));
        awaitToast("学习已完成");
        JsonObject user = server.find("users", "id", "u1");
        // Completing d1 raises u1's integral to 121 and studyTime to 2; the screen's cached user
        // info must then follow.
        assertEquals(121, user.get("integral").getAsInt());
        assertEquals(2, user.get("studyTime").getAsInt());
        await(() -> "121".equals(player.getUserInfo().getData().getIntegral()));
        View directory = page((ViewPager) player.findViewById(R.id.contentPanel), 0);
        // The directory row then shows six plays, one like and 已完成.
        await(() -> texts(directory).contains("第一讲 开天辟地\n已被学习6次\n已被赞1次\n已完成\n"));
    }

    @Test
    public void directorySwitchesItemsAndRefusesABadLink() throws Exception {
        signIn();
        Ac_NewEducationDetail player = Ac_EducationTest.openCourse(1);
        ListView directory = page((ViewPager) player.findViewById(R.id.contentPanel), 0).findViewById(R.id.list_data);
        await(() -> directory.getCount() == 3);

        // Row 1 switches to d2, an mp3, which shows the cover image and counts a play, giving 4.
        directory.performItemClick(null, 1, 1);
        JsonObject d2 = server.find("teachData", "id", "d2");
        await(() -> d2.get("fileUrl").getAsString().equals(path(player)) && d2.get("playCount").getAsInt() == 4);
        assertTrue(path(player).endsWith("lesson2.mp3"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_photo).getVisibility());
        assertEquals("第二讲 星火燎原", text(player, R.id.tv_title));

        // Row 2's link is rejected: a toast appears, the player keeps d2 and d3 gets no play.
        directory.performItemClick(null, 2, 2);
        awaitToast("资源链接异常");
        assertEquals(d2.get("fileUrl").getAsString(), path(player));
        assertEquals(0, server.find("teachData", "id", "d3").get("playCount").getAsInt());
    }

    @Test
    public void introductionAndPraiseTabsAndTheLikeToggle() throws Exception {
        signIn();
        Ac_NewEducationDetail player = Ac_EducationTest.openCourse(1);
        ViewPager pages = (ViewPager) player.findViewById(R.id.contentPanel);
        tap(player, R.id.tv_introduction);
        assertEquals(1, pages.getCurrentItem());
        // The introduction page shows teacher, time and the description indented by two full-width
        // spaces.
        assertEquals("王老师\n2024-03-01 10:00:00\n　　回顾党的百年奋斗历程\n", texts(page(pages, 1)));

        tap(player, R.id.tv_praise);
        assertEquals(2, pages.getCurrentItem());
        View praise = page(pages, 2);
        await(() -> texts(praise).startsWith("李四\n2024-03-02 12:00:00 赞过\n"));

        // A like puts the current user first in the praise list, switches the icon and raises
        // laudCount from 1 to 2; the second tap undoes all three.
        tap(player, R.id.iv_praise);
        await(() -> "点赞成功".equals(toast()) && texts(praise).startsWith("张三\n")
                && praiseIcon(player) == R.mipmap.icon_praise_sel);
        assertEquals(2, server.find("teachData", "id", "d1").get("laudCount").getAsInt());

        tap(player, R.id.iv_praise);
        await(() -> "已取消点赞".equals(toast()) && !texts(praise).contains("张三")
                && praiseIcon(player) == R.mipmap.icon_praise_nol);
        assertEquals(1, server.find("teachData", "id", "d1").get("laudCount").getAsInt());
    }

    /** The course's player as the first tab's list starts it (the list's header is row 0). */
    static Intent courseIntent(int row) {
        Ac_Education screen = Ac_EducationTest.open();
        ListView list = page((ViewPager) screen.findViewById(R.id.viewpager), 0).findViewById(R.id.lv_info);
        // The row is passed as both position and id.
        list.performItemClick(null, row, row);
        return started(screen, Ac_NewEducationDetail.class);
    }

    @Test
    public void aCourseWithoutItemsOpensAndALikeTapEndsItsWait() throws Exception {
        // Removing c1's items leaves the player with no path and the praise page empty.
        server.table("teachData").removeIf(d -> d.get("courseId").getAsString().equals("c1"));
        Ac_NewEducationDetail player = Ac_EducationTest.openCourse(1);
        assertNull(path(player));
        ViewPager pages = (ViewPager) player.findViewById(R.id.contentPanel);
        await(() -> page(pages, 2).findViewById(R.id.iv_null).getVisibility() == View.VISIBLE); // 没有课件, 也就没有点赞
        tap(player, R.id.iv_praise);
        // A like tap with no item must not leave a waiting dialog open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 目录的答复没带数据, 再下拉仍按这门课去问
        server.on("/ios/getPartyTeachInfo", req -> StubServer.ok());
        // Two pulls in a row must each end their refresh even though the reply carries no data.
        SwipeRefreshLayout directory = (SwipeRefreshLayout) page(pages, 0).findViewById(R.id.layRefresh);
        for (int i = 0; i < 2; i++) {
            pull(directory);
            await(() -> !directory.isRefreshing());
        }
    }

    @Test
    public void aRefusedLikeEndsItsWaitAndARefusedCompletionIsSentAgain() throws Exception {
        signIn();
        Ac_NewEducationDetail player = Ac_EducationTest.openCourse(1);
        ListView directory = page((ViewPager) player.findViewById(R.id.contentPanel), 0).findViewById(R.id.list_data);
        JsonObject d1 = server.find("teachData", "id", "d1");
        await(() -> directory.getCount() == 3 && d1.get("playCount").getAsInt() == 6);
        List<JsonObject> items = server.table("teachData");
        items.remove(d1); // 这一讲暂时撤下
        prepared((VideoView) player.findViewById(R.id.videoView));
        // With d1 gone, the completion is refused with 资源不存在.
        awaitToast("资源不存在");
        tap(player, R.id.iv_praise);
        // The like on the missing item also fails but must still dismiss its waiting dialog.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        items.add(d1);
        // The test does not prepare again, so the success toast can only come from the screen
        // resending the refused completion; u1's integral then reaches 121.
        awaitToast("学习已完成");
        assertEquals(121, server.find("users", "id", "u1").get("integral").getAsInt());
    }

    @Test
    public void anotherItemStartsAtItsBeginningAfterThePlayerWasLeft() {
        // Built through a controller so the test can pause and resume the activity.
        ActivityController<Ac_NewEducationDetail> controller = Robolectric.buildActivity(Ac_NewEducationDetail.class, courseIntent(1)).setup();
        Ac_NewEducationDetail player = controller.get();
        VideoView video = (VideoView) player.findViewById(R.id.videoView);
        prepared(video);
        video.seekTo(30000);
        controller.pause().resume(); // 看到 30 秒时离开, 再回来
        video.seekTo(0); // 第一讲拖回开头
        ListView directory = page((ViewPager) player.findViewById(R.id.contentPanel), 0).findViewById(R.id.list_data);
        await(() -> directory.getCount() == 3);
        // After leaving at 30 s, switching to d2 must start it at position 0 and not at a saved
        // position.
        directory.performItemClick(null, 1, 1);
        await(() -> path(player).endsWith("lesson2.mp3"));
        assertEquals(0, video.getCurrentPosition());
    }
}
