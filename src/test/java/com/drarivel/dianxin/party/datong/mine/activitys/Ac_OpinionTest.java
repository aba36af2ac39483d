/*
 * Signs in as lisi and checks that an empty opinion is refused with a toast at once. It then
 * submits text and expects the screen to close after 反馈成功, and the feedback table to gain a row
 * with lisi's id u2 and the text.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class Ac_OpinionTest extends ServerTestBase {

    @Test
    public void feedbackIsStored() {
        signIn("lisi", "654321");
        Ac_Opinion screen = launch(Ac_Opinion.class, new Intent());
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入您的意见", toast());
        type(screen, R.id.opinion, "学习视频再多一些");
        screen.findViewById(R.id.submit).performClick();
        awaitToast("反馈成功");
        assertTrue(screen.isFinishing());
        JsonObject row = server.table("feedback").get(0);
        assertEquals("u2", row.get("userId").getAsString());
        assertEquals("学习视频再多一些", row.get("content").getAsString());
    }
}
