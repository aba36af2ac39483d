/*
 * Covers the history of party activities: a list of reports, a report's detail and its materials
 * screen with photos, video and voice clips. openReport signs in as a second account, expects
 * exactly one report in the list and returns the detail screen that tapping it opens. The voice
 * test stores a clip on the server and attaches it to the first report before opening. The
 * materials screen downloads that clip into wisdomtown/audio and plays the local copy through
 * RecoderPlayer's static media player.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Photos;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_VideoPlay;
import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class Ac_MyHistoricalEventsTest extends ServerTestBase {

    private Activity openReport() throws Exception {
        // This account owns the single seeded report; the default signIn() account has none, as
        // the empty-history test shows.
        signIn("lisi", "654321");
        Ac_MyHistoricalEvents mine = launch(Ac_MyHistoricalEvents.class, new Intent());
        AdapterView<?> lv = (AdapterView<?>) mine.findViewById(R.id.list_data);
        await(() -> lv.getAdapter().getCount() == 1);
        assertTrue(texts(lv).contains("重温入党誓词\n山西省大同市云冈区\n不忘初心"));
        tap(lv, 0);
        return next(mine);
    }

    @Test
    public void reportOpensItsActivityAndMaterials() throws Exception {
        byte[] clip = {1, 2, 3, 4};
        JsonObject audio = new JsonObject();
        // The clip entry carries its server url and a time of "5", which the materials list shows
        // as "5 s'".
        audio.addProperty("audio", server.store("clip.amv", clip));
        audio.addProperty("time", "5");
        server.table("partyReports").get(0).getAsJsonArray("audioList").add(audio);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = openReport();
        // 已结束 appears only once the report's data has loaded, so it marks the detail as ready.
        await(() -> texts(detail.findViewById(android.R.id.content)).contains("已结束"));
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("全体党员在党旗下重温入党誓词。"));
        detail.findViewById(R.id.bt_go).performClick();
        Activity materials = next(detail);
        String shown = texts(materials.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("重温入党誓词") && shown.contains("山西省大同市云冈区") && shown.contains("5 s'"));

        // Tapping the second photo passes all photo urls and index 1 to the viewer.
        tap((AdapterView<?>) materials.findViewById(R.id.gv_photos), 1);
        Intent photos = started(materials, Ac_Photos.class);
        assertEquals(Arrays.asList("https://203.0.113.10:8088/userfiles/oath1.jpg", "https://203.0.113.10:8088/userfiles/oath2.jpg"),
                photos.getStringArrayListExtra("urlList"));
        assertEquals(1, photos.getIntExtra("index", -1));
        tap((AdapterView<?>) materials.findViewById(R.id.gv_video), 0);
        Intent video = started(materials, Ac_VideoPlay.class);
        assertEquals("https://203.0.113.10:8088/userfiles/oath.mp4", video.getStringExtra("video"));
        assertEquals("https://203.0.113.10:8088/userfiles/oath.jpg", video.getStringExtra("image"));

        String local = storage("wisdomtown/audio/" + audio.get("audio").getAsString().replaceAll(".*/", "")).getPath();
        // Registers a 5000 ms duration for the local path so the shadow media player has media
        // info for the source it will be given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(5000, 0));
        tap((AdapterView<?>) materials.findViewById(R.id.lv_voice), 0);
        await(() -> {
            // RecoderPlayer keeps its player in a static field, which is read by reflection to see
            // which source is playing.
            MediaPlayer player = ReflectionHelpers.getStaticField(RecoderPlayer.class, "mMediaPlayer");
            return player != null && DataSource.toDataSource(local).equals(shadowOf(player).getDataSource()) && player.isPlaying();
        });
        // The downloaded file must hold exactly the stored bytes.
        assertArrayEquals(clip, Files.readAllBytes(new File(local).toPath()));
    }

    @Test
    public void emptyHistoryShowsTheEmptyImage() {
        // The default account has no reports, so the empty image appears.
        signIn();
        Ac_MyHistoricalEvents mine = launch(Ac_MyHistoricalEvents.class, new Intent());
        await(() -> mine.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
    }
}
