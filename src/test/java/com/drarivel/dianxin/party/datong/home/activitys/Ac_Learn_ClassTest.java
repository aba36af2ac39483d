/*
 * Drives the study-task screen through three scenarios against the server fixture. A signed-in
 * user sees required tasks on the first pager page and elective ones on the second, each with a
 * percentage and either days left or 已过期. A signed-out user gets the empty view and a sign-in
 * toast. Tasks whose end date is rewritten or removed lose their time line. Each scenario edits
 * server rows and then broadcasts "shuaxin", after which the rendered texts change, so the waits
 * poll those texts instead of asserting at once.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static com.drarivel.dianxin.party.datong.home.activitys.Ac_NewEducationDetailTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Ac_Learn_ClassTest extends ServerTestBase {

    /**
     * Launches the screen with only a title extra, the same for every scenario.
     */
    private Ac_Learn_Class open() {
        return launch(Ac_Learn_Class.class, new Intent().putExtra("title", "学习任务"));
    }

    @Test
    public void requiredAndElectiveTasksShowProgressAndReloadOnShuaxin() {
        signIn();
        Ac_Learn_Class screen = open();
        ViewPager pages = (ViewPager) screen.findViewById(R.id.contentPanel);
        // Both lists load asynchronously, so this waits until each page has rendered; the regex
        // checks below would otherwise see partial text.
        await(() -> texts(page(pages, 0)).contains("党章学习") && texts(page(pages, 1)).contains("新时代党的建设"));
        String required = texts(page(pages, 0));
        // Days left are matched with \d+ because they depend on the current date; the second
        // required task shows 已过期 instead of a remaining count.
        assertTrue(required, required.matches("党的光辉历程\n回顾党的百年奋斗历程\n0.00%\n剩余:  \\d+天\n"
                + "党章学习\n逐章学习党章\n0.00%\n已过期\n"));
        assertTrue(texts(page(pages, 1)).matches("新时代党的建设\n暂无介绍\n50.00%\n剩余:  \\d+天\n"));

        // Tapping the elective tab must move the pager to page 1.
        tap(screen, R.id.tv_xx);
        assertEquals(1, pages.getCurrentItem());
        // 另一处学完了第二讲, 学完一讲后播放页发 "shuaxin"
        JsonObject done = new JsonObject();
        // This completion row for d5 is what lifts the elective task from 50.00% to 100.00% and
        // replaces its days left with 已完成.
        done.addProperty("userId", "u1");
        done.addProperty("teachDataId", "d5");
        done.addProperty("completeDate", "2024-03-07 08:00:00");
        server.table("teachDone").add(done);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("shuaxin"));
        await(() -> texts(page(pages, 1)).contains("100.00%\n已完成\n"));

        ((ListView) page(pages, 1).findViewById(R.id.lv_jd)).performItemClick(null, 0, 0);
        Intent player = started(screen, Ac_NewEducationDetail.class);
        assertEquals("c2", ((EducationModel) player.getSerializableExtra("detail")).getId());
    }

    @Test
    public void signedOutShowsTheRefusalAndNoData() {
        Ac_Learn_Class screen = open();
        // The empty view belongs to the first page's fragment, so it is looked up there and not on
        // the activity.
        View empty = page((ViewPager) screen.findViewById(R.id.contentPanel), 0).findViewById(R.id.nulldata);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", toast());
    }

    @Test
    public void aTaskWithAnUnreadableOrMissingEndDateShowsNoTimeLeft() {
        signIn();
        Ac_Learn_Class screen = open();
        ViewPager pages = (ViewPager) screen.findViewById(R.id.contentPanel);
        await(() -> texts(page(pages, 0)).contains("已过期"));
        JsonObject c1 = server.find("courses", "id", "c1");
        c1.addProperty("desc", "百年党史");
        // c1 gets a date-only end date and a new description, and c3 loses its end date; the exact
        // text below has no 剩余 or 已过期 line for either task.
        c1.getAsJsonObject("partyTask").addProperty("endDate", "2099-12-31");
        server.find("courses", "id", "c3").getAsJsonObject("partyTask").remove("endDate");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("shuaxin"));
        // Waiting for the new description proves the reload finished before the exact-string
        // comparison.
        await(() -> texts(page(pages, 0)).contains("百年党史"));
        assertEquals("党的光辉历程\n百年党史\n0.00%\n党章学习\n逐章学习党章\n0.00%\n", texts(page(pages, 0)));
    }
}
