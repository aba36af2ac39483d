package com.drarivel.dianxin.party.datong.mine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Ac_OpinionTest extends ServerTestBase {

    @Test
    public void feedbackIsStored() {
        Ac_LoginTest.signIn("lisi", "654321");
        Ac_Opinion screen = launch(Ac_Opinion.class, new Intent());
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.opinion)).setText("学习视频再多一些");
        screen.findViewById(R.id.submit).performClick();
        await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        JsonObject row = server.table("feedback").get(0);
        assertEquals("u2", row.get("userId").getAsString());
        assertEquals("学习视频再多一些", row.get("content").getAsString());
    }
}
