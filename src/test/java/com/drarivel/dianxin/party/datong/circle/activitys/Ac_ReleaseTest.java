/*
 * Tests the photo post screen from start to finish, along with its refusal paths. pick answers the
 * gallery picker with the chosen paths, and place answers the place picker with code 667.
 * RecorderVideoActivityTest and RecorderVoiceActivityTest reuse place for their own post screens.
 * The first test posts from the learning feed and checks both the server row and the reloaded
 * feed. The second test checks the sign-in, empty-content and failed-upload refusals, in that
 * order, on one screen.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learning;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_LearningTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class Ac_ReleaseTest extends ServerTestBase {

    /** Picks these files in the picker and returns them to the screen as the picker does. */
    static void pick(Ac_Release release, String... paths) {
        ((GridView) release.findViewById(R.id.gv_photos)).performItemClick(null, 0, 0);
        // Clicking the grid's first cell starts the picker; its intent is taken and answered with
        // RESULT_OK and the paths under select_result.
        Intent picker = shadowOf(release).getNextStartedActivity();
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
    }

    /** The place Ac_LocalPoi returns for the location row. */
    static void place(Activity screen) {
        screen.findViewById(R.id.location).performClick();
        // The location row has to be clicked first so that a started Ac_LocalPoi request exists
        // for this result to answer.
        shadowOf(screen).receiveResult(started(screen, Ac_LocalPoi.class), 667,
                new Intent().putExtra("title", "大同古城").putExtra("lat", "40.09").putExtra("lon", "113.29"));
    }

    @Test
    public void photosUploadThenThePostAppearsInTheFeed() throws Exception {
        signIn();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Ac_Learning feed = Ac_LearningTest.open();
        Ac_Release release = (Ac_Release) Ac_LearningTest.compose(feed, R.id.photo);
        pick(release, file("DCIM/a.jpg", new byte[10]).getPath(), file("DCIM/b.jpg", new byte[20]).getPath());
        // Two picked photos give three grid cells, one more than the number of photos.
        assertEquals(3, ((GridView) release.findViewById(R.id.gv_photos)).getAdapter().getCount());
        place(release);
        assertEquals("大同古城", text(release, R.id.tv_location));
        type(release, R.id.et_content, "今天学习了新党章");
        release.findViewById(R.id.tv_release).performClick();

        await(release::isFinishing);
        // A successful post finishes with result code 90, and the new post is row 0 of the posts
        // table, with both photos and the chosen latitude.
        assertEquals(90, shadowOf(release).getResultCode());
        JsonObject post = server.table("posts").get(0);
        assertEquals(2, post.getAsJsonArray("photoList").size());
        assertEquals("40.09", post.get("latitude").getAsString());
        // The feed reloads to 20 items with the new post first; its row text joins the author, the
        // content and the place.
        await(() -> Ac_LearningTest.count(feed) == 20 && texts(Ac_LearningTest.item(feed, 0)).contains("今天学习了新党章"));
        assertTrue(texts(Ac_LearningTest.item(feed, 0)).contains("张三\n今天学习了新党章\n大同古城"));
    }

    @Test
    public void missingContentLoginOrFileStopThePost() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ac_Release release = launch(Ac_Release.class, new Intent().putExtra("type", "learning").putExtra("id", Ac_LearningTest.STUDY));
        type(release, R.id.et_content, "有内容");
        release.findViewById(R.id.tv_release).performClick();
        asksToSignIn(release);

        signIn();
        // Text made only of whitespace counts as empty content.
        type(release, R.id.et_content, "  ");
        release.findViewById(R.id.tv_release).performClick();
        assertEquals("请添加内容", toast());

        pick(release, storage("DCIM/gone.jpg").getPath());
        type(release, R.id.et_content, "有内容");
        release.findViewById(R.id.tv_release).performClick();
        awaitToast("上传图片失败");
        assertEquals("发布", text(release, R.id.tv_release));
        // The number of rows of kind category stays at 21 after all three refusals.
        assertEquals(21, server.table("posts").stream().filter(p -> p.get("kind").getAsString().equals("category")).count());
    }
}
