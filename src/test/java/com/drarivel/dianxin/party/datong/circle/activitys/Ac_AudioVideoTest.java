/*
 * Drives the audio post screen through three refusals in turn: a signed-out send, empty text after
 * signing in, and a clip whose upload fails. Every step reuses the same screen, and the sign-in
 * made in the middle still holds for the last step.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;

import org.junit.Test;


public class Ac_AudioVideoTest extends ServerTestBase {

    @Test
    public void missingContentLoginOrClipStopThePost() {
        // The clip path points at a file under storage that this test never writes, so the later
        // upload is expected to fail.
        Ac_AudioVideo post = launch(Ac_AudioVideo.class, new Intent().putExtra("type", "learning")
                .putExtra("id", Ac_LearningTest.STUDY).putExtra("length", "4")
                .putExtra("localVideoPath", storage("wisdomtown/audio/gone.amv").getPath()));
        type(post, R.id.et_content, "语音");
        post.findViewById(R.id.tv_release).performClick();
        asksToSignIn(post);

        signIn();
        type(post, R.id.et_content, "");
        post.findViewById(R.id.tv_release).performClick();
        assertEquals("请添加内容", toast());

        type(post, R.id.et_content, "语音");
        post.findViewById(R.id.tv_release).performClick();
        awaitToast("上传语音失败");
        assertEquals("发布", text(post, R.id.tv_release));
        // The posts table still holds 22 rows after all three refusals.
        assertEquals(22, server.table("posts").size());
    }
}
