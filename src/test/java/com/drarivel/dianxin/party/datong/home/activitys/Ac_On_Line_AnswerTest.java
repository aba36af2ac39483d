package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.models.AgriculturalModel;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Ac_On_Line_AnswerTest extends ServerTestBase {

    private static Ac_On_Line_Answer ask(String question) {
        Ac_On_Line_Answer screen = launch(Ac_On_Line_Answer.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_question)).setText(question);
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    @Test
    public void questionIsStoredForTheUserAndListed() {
        Ac_LoginTest.signIn("zhangsan", "123456");
        Ac_On_Line_Answer screen = ask(" 苹果树什么时候剪枝? ");
        await(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals(10019, shadowOf(screen).getResultCode());
        JsonObject row = server.table("agricQA").get(1);
        assertEquals("u1", row.get("UserId").getAsString());
        assertEquals("苹果树什么时候剪枝?", row.get("Question").getAsString());
        ListView list = (ListView) Ac_AgriculturalListTest.open(server, "5").findViewById(R.id.list_data);
        await(() -> list.getCount() == 2);
        assertEquals("苹果树什么时候剪枝?", ((AgriculturalModel) list.getItemAtPosition(0)).getQuestion());
    }

    @Test
    public void emptyOrSignedOutQuestionIsNotStored() {
        Ac_On_Line_Answer screen = ask("  ");
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_question)).setText("苹果树什么时候剪枝?");
        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(1, server.table("agricQA").size());
    }
}
