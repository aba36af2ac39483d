/*
 * Tests the player opened from the study history. It reuses the course player's helpers but has
 * only two pager pages, introduction first and likes second. open signs in, waits for the single
 * history entry (course c2) and returns the player it starts. Showing d4 counts a play, taking its
 * playCount to 9. Both tests end by preparing the video and waiting for 学习已完成, the same completion
 * path as the course player.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetailTest.page;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetailTest.path;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetailTest.praiseIcon;
import static com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetailTest.prepared;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class Ac_NewHistoryEducationDetailTest extends ServerTestBase {

    /** Signs in and opens the studied course (c2) from the study history. */
    static Ac_NewHistoryEducationDetail open() throws ClassNotFoundException {
        signIn();
        Ac_StudyingHistory history = Ac_StudyingHistoryTest.open();
        ListView list = (ListView) history.findViewById(R.id.list_data);
        await(() -> list.getCount() == 1);
        // Only one entry exists, so row 0 opens course c2.
        list.performItemClick(null, 0, 0);
        return (Ac_NewHistoryEducationDetail) next(history);
    }

    @Test
    public void replaysAStudiedCourseWithItsTwoTabs() throws Exception {
        Ac_NewHistoryEducationDetail player = open();
        JsonObject d4 = server.find("teachData", "id", "d4");
        assertEquals(d4.get("fileUrl").getAsString(), path(player));
        assertEquals(View.GONE, player.findViewById(R.id.iv_photo).getVisibility());
        await(() -> d4.get("playCount").getAsInt() == 9);

        ViewPager pages = (ViewPager) player.findViewById(R.id.contentPanel);
        // d4's introduction shows 暂无简介 after teacher and time.
        assertEquals("李老师\n2024-03-05 09:00:00\n　　暂无简介\n", texts(page(pages, 0)));
        tap(player, R.id.tv_praise);
        // Tapping the praise tab moves the pager to page 1, since this player has no directory
        // page.
        assertEquals(1, pages.getCurrentItem());
        View praise = page(pages, 1);
        // d4 starts with no likes, so the empty image shows before the like.
        await(() -> praise.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        tap(player, R.id.iv_praise);
        await(() -> "点赞成功".equals(toast()) && texts(praise).startsWith("张三\n")
                && praiseIcon(player) == R.mipmap.icon_praise_sel);

        prepared((VideoView) player.findViewById(R.id.videoView));
        awaitToast("学习已完成");
    }

    @Test
    public void aRefusedLikeEndsItsWaitAndARefusedCompletionIsSentAgain() throws Exception {
        Ac_NewHistoryEducationDetail player = open();
        JsonObject d4 = server.find("teachData", "id", "d4");
        await(() -> d4.get("playCount").getAsInt() == 9);
        List<JsonObject> items = server.table("teachData");
        items.remove(d4); // 这一讲暂时撤下
        prepared((VideoView) player.findViewById(R.id.videoView));
        // Completion for a removed item is refused, and the like tap that follows must still close
        // its waiting dialog.
        awaitToast("资源不存在");
        tap(player, R.id.iv_praise);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        items.add(d4);
        // After d4 is restored, the screen resends the refused completion without a new prepare.
        awaitToast("学习已完成");
    }
}
