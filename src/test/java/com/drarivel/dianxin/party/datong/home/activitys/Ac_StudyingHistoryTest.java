/*
 * Tests the study history list: loading and opening a course, loading twenty rows per page on
 * scroll, the empty image when signed out or without history, and two pull-to-refresh cases. In
 * the server tables a course is linked to a teaching item by courseId, and the item to a user's
 * completion by teachDataId. The last two tests replace the /ios/partyTeachHistory endpoint so
 * that it fails or holds back a page.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

public class Ac_StudyingHistoryTest extends ServerTestBase {

    static Ac_StudyingHistory open() {
        return launch(Ac_StudyingHistory.class, new Intent().putExtra("title", "学习历史"));
    }

    @Test
    public void listsStudiedCoursesAndOpensTheHistoryPlayer() {
        signIn();
        Ac_StudyingHistory screen = open();
        ListView list = (ListView) screen.findViewById(R.id.list_data);
        await(() -> list.getCount() == 1);
        // The single row shows the title, the placeholder description and the play count.
        assertEquals("新时代党的建设\n暂无介绍\n播放: 10\n", texts(list));
        list.performItemClick(null, 0, 0);
        // History rows open the history player, not the ordinary education player, and pass course
        // c2.
        Intent player = started(screen, Ac_NewHistoryEducationDetail.class);
        assertEquals("c2", ((EducationModel) player.getSerializableExtra("detail")).getId());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfTwenty() {
        signIn();
        // The 21 added courses plus the one already in u1's history make 22 rows: 20 on the first
        // page and 2 on the second.
        for (int i = 0; i < 21; i++) {
            JsonObject course = new JsonObject(), item = new JsonObject(), done = new JsonObject();
            course.addProperty("id", "h" + i);
            course.addProperty("fileTitle", "课程" + i);
            item.addProperty("id", "hd" + i);
            item.addProperty("courseId", "h" + i);
            item.addProperty("playCount", 0);
            done.addProperty("userId", "u1");
            done.addProperty("teachDataId", "hd" + i);
            // The completions differ only in their seconds field, i, which gives them a fixed
            // order; course 0, the earliest added, ends up last at position 21.
            done.addProperty("completeDate", String.format("2023-01-01 00:00:%02d", i));
            server.table("courses").add(course);
            server.table("teachData").add(item);
            server.table("teachDone").add(done);
        }
        ListView list = (ListView) open().findViewById(R.id.list_data);
        // The first page stops at exactly 20 rows.
        await(() -> list.getCount() == 20);
        scrollToEnd(list);
        // Scrolling to the end fetches page 2, which adds the remaining 2 rows.
        await(() -> list.getCount() == 22);
        assertEquals("课程0", ((EducationModel) list.getItemAtPosition(21)).getFileTitle());
    }

    @Test
    public void emptyOrRefusedHistoryShowsTheEmptyImage() {
        // Signed out, the server refuses the request, a sign-in toast shows and the empty image
        // appears.
        View refused = open().findViewById(R.id.iv_null);
        await(() -> refused.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", toast());

        // This user has no history, so the empty image shows and the list stays at zero rows.
        signIn("lisi", "654321");
        Ac_StudyingHistory screen = open();
        await(() -> screen.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) screen.findViewById(R.id.list_data)).getCount());
    }

    @Test
    public void aFailedPullKeepsTheShownRowsWorking() {
        signIn();
        Ac_StudyingHistory screen = open();
        ListView list = (ListView) screen.findViewById(R.id.list_data);
        await(() -> list.getCount() == 1);
        // After the first load, every history request fails with refusal code 1.
        server.on("/ios/partyTeachHistory", req -> {
            throw new StubServer.Refusal(1, "服务器繁忙");
        });
        SwipeRefreshLayout layout = pull((SwipeRefreshLayout) screen.findViewById(R.id.layRefresh));
        await(() -> !layout.isRefreshing());
        scrollToEnd(list); // 没有已知的页, 不再加载下一页
        // The rows loaded before the failed pull still open the player with course c2.
        list.performItemClick(null, 0, 0);
        Intent player = started(screen, Ac_NewHistoryEducationDetail.class);
        assertEquals("c2", ((EducationModel) player.getSerializableExtra("detail")).getId());
    }

    @Test
    public void aPullWhileTheNextPageLoadsShowsOnlyTheFreshFirstPage() throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            JsonObject course = new JsonObject();
            course.addProperty("id", "h" + i);
            course.addProperty("fileTitle", "课程" + i);
            rows.add(course);
        }
        CountDownLatch nextPage = new CountDownLatch(1), pulled = new CountDownLatch(1);
        server.on("/ios/partyTeachHistory", req -> {
            // Requests without pageNo count as page 1.
            int page = req.intParam("pageNo", 1);
            // A request for any page after the first counts nextPage down. A first-page request
            // made after that is the pull, and it waits on pulled so that the old list's page 2 is
            // answered first.
            if (page > 1) nextPage.countDown();
            else if (nextPage.getCount() == 0) pulled.await(5, TimeUnit.SECONDS); // 刷新等旧列表的下一页先到
            // With 22 rows and pages of 20, page 1 returns 20 rows and page 2 returns 2.
            return StubServer.page(rows, page, 20);
        });
        Ac_StudyingHistory screen = open();
        ListView list = (ListView) screen.findViewById(R.id.list_data);
        await(() -> list.getCount() == 20);
        scrollToEnd(list);
        // This confirms that the page 2 request reached the server before the pull starts.
        assertTrue(nextPage.await(5, TimeUnit.SECONDS));
        SwipeRefreshLayout layout = pull((SwipeRefreshLayout) screen.findViewById(R.id.layRefresh));
        // The delay lets the page 2 answer be handled while the refresh is still held; releasing
        // pulled then lets the fresh first page arrive.
        settle(500);
        pulled.countDown();
        await(() -> !layout.isRefreshing());
        // 20 rather than 22: the fresh first page replaces the list, and the late second page of
        // the old list is not added on top.
        assertEquals(20, list.getCount());
    }
}
