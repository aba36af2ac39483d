/*
 * Tests the question screen: ask launches it, types the text into the question field and taps
 * submit. With a signed-in user the question must be stored in the server's agricQA table under
 * that user and the screen must close; with blank input only a prompt toast appears.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class Ac_On_Line_AnswerTest extends ServerTestBase {

    private static Ac_On_Line_Answer ask(String question) {
        Ac_On_Line_Answer screen = launch(Ac_On_Line_Answer.class, new Intent());
        type(screen, R.id.et_question, question);
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    @Test
    public void questionIsStoredForTheUser() {
        signIn();
        // The question is padded with spaces on both sides, and the stored row asserted below has
        // none, so the screen trims the text before sending it.
        Ac_On_Line_Answer screen = ask(" 苹果树什么时候剪枝? ");
        awaitToast("提问成功");
        assertTrue(screen.isFinishing());
        // The finished screen reports result code 10019 to the activity that started it for a
        // result.
        assertEquals(10019, shadowOf(screen).getResultCode());
        JsonObject row = server.table("agricQA").get(1);
        assertEquals("u1", row.get("UserId").getAsString());
        assertEquals("苹果树什么时候剪枝?", row.get("Question").getAsString());
    }

    @Test
    public void emptyQuestionIsAskedFor() {
        // No sign-in happens here, so a question of only spaces is treated as empty and the prompt
        // toast shows before the sign-in state matters.
        ask("  ");
        assertEquals("请输入您的问题", toast());
    }
}
