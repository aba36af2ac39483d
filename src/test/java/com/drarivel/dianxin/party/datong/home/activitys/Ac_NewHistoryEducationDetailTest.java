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

public class Ac_NewHistoryEducationDetailTest extends ServerTestBase {

    @Test
    public void replaysAStudiedCourseWithItsTwoTabs() throws Exception {
        signIn();
        Ac_StudyingHistory history = Ac_StudyingHistoryTest.open();
        ListView list = (ListView) history.findViewById(R.id.list_data);
        await(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        Ac_NewHistoryEducationDetail player = (Ac_NewHistoryEducationDetail) next(history);
        JsonObject d4 = server.find("teachData", "id", "d4");
        assertEquals(d4.get("fileUrl").getAsString(), path(player));
        assertEquals(View.GONE, player.findViewById(R.id.iv_photo).getVisibility());
        await(() -> d4.get("playCount").getAsInt() == 9);

        ViewPager pages = (ViewPager) player.findViewById(R.id.contentPanel);
        assertEquals("李老师\n2024-03-05 09:00:00\n　　暂无简介\n", texts(page(pages, 0)));
        tap(player, R.id.tv_praise);
        assertEquals(1, pages.getCurrentItem());
        View praise = page(pages, 1);
        await(() -> praise.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        tap(player, R.id.iv_praise);
        await(() -> "点赞成功".equals(toast()) && texts(praise).startsWith("张三\n")
                && praiseIcon(player) == R.mipmap.icon_praise_sel);

        prepared((VideoView) player.findViewById(R.id.videoView));
        awaitToast("学习已完成");
    }
}
