package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learning;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_LoginTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class Ac_ReleaseTest extends ServerTestBase {

    /** Picks these files in the picker and returns them to the screen as the picker does. */
    static void pick(Ac_Release release, String... paths) {
        ((GridView) release.findViewById(R.id.gv_photos)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(release).getNextStartedActivity();
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
    }

    /** The place Ac_LocalPoi returns for the location row. */
    static void place(Activity screen) {
        screen.findViewById(R.id.location).performClick();
        Intent poi = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac_LocalPoi.class.getName(), poi.getComponent().getClassName());
        shadowOf(screen).receiveResult(poi, 667,
                new Intent().putExtra("title", "大同古城").putExtra("lat", "40.09").putExtra("lon", "113.29"));
    }

    static File file(String name, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    @Test
    public void photosUploadThenThePostAppearsInTheFeed() throws Exception {
        Ac_LoginTest.signIn("zhangsan", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Ac_Learning feed = Ac_LearningTest.open();
        feed.findViewById(R.id.iv_editor).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo).performClick();
        Ac_Release release = (Ac_Release) next(feed);
        pick(release, file("a.jpg", 10).getPath(), file("b.jpg", 20).getPath());
        assertEquals(3, ((GridView) release.findViewById(R.id.gv_photos)).getAdapter().getCount());
        place(release);
        assertEquals("大同古城", ((TextView) release.findViewById(R.id.tv_location)).getText().toString());
        ((EditText) release.findViewById(R.id.et_content)).setText("今天学习了新党章");
        release.findViewById(R.id.tv_release).performClick();

        await(release::isFinishing);
        assertEquals(90, shadowOf(release).getResultCode());
        JsonObject post = server.table("posts").get(0);
        assertEquals(2, post.getAsJsonArray("photoList").size());
        assertEquals("40.09", post.get("latitude").getAsString());
        await(() -> Ac_LearningTest.count(feed) == 20 && texts(Ac_LearningTest.item(feed, 0)).contains("今天学习了新党章"));
        assertTrue(texts(Ac_LearningTest.item(feed, 0)).contains("张三\n今天学习了新党章\n大同古城"));
    }

    @Test
    public void missingContentLoginOrFileStopThePost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ac_Release release = launch(Ac_Release.class, new Intent().putExtra("type", "learning").putExtra("id", Ac_LearningTest.STUDY));
        ((EditText) release.findViewById(R.id.et_content)).setText("有内容");
        release.findViewById(R.id.tv_release).performClick();
        Intent login = shadowOf(release).getNextStartedActivity();
        assertEquals(Ac_Login.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("isOpenMain", true));

        Ac_LoginTest.signIn("zhangsan", "123456");
        ((EditText) release.findViewById(R.id.et_content)).setText("  ");
        release.findViewById(R.id.tv_release).performClick();
        assertEquals("请添加内容", ShadowToast.getTextOfLatestToast());

        pick(release, new File(Environment.getExternalStorageDirectory(), "DCIM/gone.jpg").getPath());
        ((EditText) release.findViewById(R.id.et_content)).setText("有内容");
        release.findViewById(R.id.tv_release).performClick();
        await(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布", ((TextView) release.findViewById(R.id.tv_release)).getText().toString());
        assertEquals(21, server.table("posts").stream().filter(p -> p.get("kind").getAsString().equals("category")).count());
    }
}
