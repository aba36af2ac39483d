package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class Ac_ReleaseVideoTest extends ServerTestBase {

    @Test
    public void missingContentLoginOrVideoStopThePost() {
        String clip = new File(Environment.getExternalStorageDirectory(), "wisdomtown/video/gone.mp4").getPath();
        RecorderVideoActivityTest.frame(clip);
        Ac_ReleaseVideo post = launch(Ac_ReleaseVideo.class, new Intent().putExtra("type", "learning")
                .putExtra("id", Ac_LearningTest.STUDY).putExtra("localVideoPath", clip));
        ((EditText) post.findViewById(R.id.et_content)).setText("视频");
        post.findViewById(R.id.tv_release).performClick();
        Intent login = shadowOf(post).getNextStartedActivity();
        assertEquals(Ac_Login.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("isOpenMain", true));

        Ac_LoginTest.signIn("zhangsan", "123456");
        ((EditText) post.findViewById(R.id.et_content)).setText("");
        post.findViewById(R.id.tv_release).performClick();
        assertEquals("请添加内容", ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.et_content)).setText("视频");
        post.findViewById(R.id.tv_release).performClick();
        await(() -> "上传视频失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布", ((TextView) post.findViewById(R.id.tv_release)).getText().toString());
        assertEquals(22, server.table("posts").size());
    }
}
