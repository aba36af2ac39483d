/*
 * Exercises the comment screen for a post, which is opened with a post id and a type of "zone" or
 * "circle". Small helpers open the screen, read a list row as one string, and type then tap send.
 * Each test waits on the adapter count because the rows appear only after the server answers. The
 * tests cover replying to a tapped comment's author, a circle comment with no reply target, the
 * signed-out and missing-post paths, and a refresh that fails after the post is removed.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class Ac_CircleCommentTest extends ServerTestBase {

    private static Ac_CircleComment open(String id, String type) {
        return launch(Ac_CircleComment.class, new Intent().putExtra("id", id).putExtra("type", type));
    }

    private static ListView list(Ac_CircleComment screen) {
        return (ListView) screen.findViewById(R.id.lv_comment);
    }

    /**
     * Returns the row at pos as one string built by texts, so tests can check it with contains.
     */
    private static String row(Ac_CircleComment screen, int pos) {
        return texts(row(list(screen), pos));
    }

    private static void send(Ac_CircleComment screen, String text) {
        type(screen, R.id.et_content, text);
        screen.findViewById(R.id.send).performClick();
    }

    @Test
    public void tappingACommentRepliesToItsAuthor() {
        signIn();
        Ac_CircleComment screen = open("p1", "zone");
        await(() -> list(screen).getAdapter().getCount() == 2);
        assertTrue(row(screen, 1).contains("回复 李四:一起学习"));
        // Tapping row 0, a comment by 李四, turns the next send into a reply: the hint gains the
        // reply prefix and the stored comment carries replyId u2.
        list(screen).performItemClick(null, 0, 0);
        EditText input = (EditText) screen.findViewById(R.id.et_content);
        assertEquals("回复 李四:", input.getHint().toString());
        send(screen, "同感");
        await(() -> list(screen).getAdapter().getCount() == 3);
        String added = row(screen, 2);
        assertTrue(added, added.contains("张三") && added.contains("回复 李四:同感"));
        // Once the reply is sent, the hint goes back to the default, so a later send is no longer
        // a reply.
        assertEquals("说点什么吧...", input.getHint().toString());
        JsonObject last = server.table("comments").get(server.table("comments").size() - 1);
        assertEquals("u2", last.get("replyId").getAsString());
    }

    @Test
    public void circlePostsUseTheCircleComments() {
        signIn("lisi", "654321");
        Ac_CircleComment screen = open("c1", "circle");
        await(() -> list(screen).getAdapter().getCount() == 1);
        assertTrue(row(screen, 0).contains("拍得不错"));
        send(screen, "再来一张");
        await(() -> list(screen).getAdapter().getCount() == 2);
        assertTrue(row(screen, 1).contains("李四\n"));
        List<JsonObject> comments = server.table("comments");
        // A plain send on a circle post stores no replyId field at all.
        assertFalse(comments.get(comments.size() - 1).has("replyId"));
    }

    @Test
    public void signedOutSendAndMissingPost() {
        Ac_CircleComment screen = open("p1", "zone");
        await(() -> list(screen).getAdapter().getCount() == 2);
        send(screen, "看看");
        asksToSignIn(screen);

        Ac_CircleComment gone = open("p404", "zone");
        awaitToast("动态不存在");
        assertEquals(View.VISIBLE, gone.findViewById(R.id.nulldata).getVisibility());
    }

    @Test
    public void failedRefreshLeavesNoStaleRowsToLoadMoreOrTap() {
        Ac_CircleComment screen = open("p1", "zone");
        await(() -> list(screen).getAdapter().getCount() == 2);
        // Removing p1 from the server makes the pull-to-refresh fail with the not-found toast.
        server.table("posts").removeIf(p -> p.get("id").getAsString().equals("p1"));
        pull((SwipeRefreshLayout) screen.findViewById(R.id.srl_refresh));
        awaitToast("动态不存在");
        scrollToEnd(list(screen)); // loads no further page of the dropped list
        // The failed refresh empties the list and shows the empty view, so the two earlier rows do
        // not remain.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nulldata).getVisibility());
        assertEquals(0, list(screen).getAdapter().getCount());
    }
}
