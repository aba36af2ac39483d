/*
 * Runs the video post screen through a signed-out send, empty text after sign-in, and an upload of
 * a clip file the test never writes. Each attempt is expected to be refused, and the posts table
 * is expected to stay at 22 rows.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;

import org.junit.Test;


public class Ac_ReleaseVideoTest extends ServerTestBase {

    @Test
    public void missingContentLoginOrVideoStopThePost() {
        String clip = storage("wisdomtown/video/gone.mp4").getPath();
        frame(clip);
        Ac_ReleaseVideo post = launch(Ac_ReleaseVideo.class, new Intent().putExtra("type", "learning")
                .putExtra("id", Ac_LearningTest.STUDY).putExtra("localVideoPath", clip));
        type(post, R.id.et_content, "视频");
        post.findViewById(R.id.tv_release).performClick();
        asksToSignIn(post);

        signIn();
        type(post, R.id.et_content, "");
        post.findViewById(R.id.tv_release).performClick();
        assertEquals("请添加内容", toast());

        type(post, R.id.et_content, "视频");
        post.findViewById(R.id.tv_release).performClick();
        // The upload failure brings back the button's 发布 label and leaves the posts table at 22
        // rows.
        awaitToast("上传视频失败");
        assertEquals("发布", text(post, R.id.tv_release));
        assertEquals(22, server.table("posts").size());
    }
}
