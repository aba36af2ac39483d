package com.drarivel.dianxin.party.datong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.mylhyl.acp.Acp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server for each test (fresh data) and waits on the main looper for the app's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServerTestBase.Places.class)
public abstract class ServerTestBase {
    /**
     * A new server each test: started in startServer and stopped in stopServer.
     */
    protected StubServer server;

    /** The places the device's geocoder knows (Robolectric's ShadowGeocoder holds results per instance only). */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static because Robolectric keeps shadow state per Geocoder instance. Tests fill this
         * list before the app asks, and it is cleared before each test.
         */
        public static final List<Address> known = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Returns a copy with at most max entries; e.g. max 1 with 3 known places gives only
            // the first.
            return new ArrayList<>(known.subList(0, Math.min(max, known.size())));
        }
    }

    @Before
    public void startServer() throws Exception {
        // state kept in statics across tests: each test has a new application and storage
        Places.known.clear();
        // Acp's singleton and FileProvider's cache would otherwise still refer to the previous
        // test's application and storage.
        ReflectionHelpers.setStaticField(Acp.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Releases any player a previous test left in RecoderPlayer.
        RecoderPlayer.release();
        // the device's media provider, which MediaScannerConnection needs (it only has to be there)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new FileProvider());
        // A fresh server each test, so data changed by one test never reaches the next.
        server = StubServer.startAsProxy();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // pending posts (e.g. ButterKnife re-enabling clicks) run before the reset
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    public static void await(BooleanSupplier done) {
        // Times out after 15 s of real time. Each round runs 100 ms of looper time and then sleeps
        // 10 ms so OkHttp's threads can answer.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last round posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, letting answers and animations arrive. */
    public static void settle(long millis) {
        // Counts real time. Looper time advances 100 ms per round, so it runs ahead of millis.
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Creates, starts and resumes an activity as Android would for this intent. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the activity starts another one, then launches that one with its intent. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // peek leaves the intent queued and get then removes it, so later next() or started()
        // calls see only later starts.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Needs an explicit component in the intent; otherwise this throws.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The intent the activity started last, checked to open this screen. */
    public static Intent started(Activity from, Class<?> screen) {
        // Removes the intent from the queue. Throws a NullPointerException if nothing was started.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return it;
    }

    /** Checks the screen sent a signed-out user to Ac_Login, which then comes back instead of opening the home. */
    public static void asksToSignIn(Activity from) {
        // The default is true, so a missing extra fails the check.
        assertFalse(started(from, Ac_Login.class).getBooleanExtra("isOpenMain", true));
    }

    /** A tap on a ButterKnife-bound view; the screen then settles (ButterKnife ignores a tap right after another). */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the posts from the click so the next tap is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the layout down as a finger does; returns it. */
    public static SwipeRefreshLayout pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        // Calls the private listener directly, because setRefreshing(true) does not notify it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        return layout;
    }

    /** The view of the list's row at this position. */
    public static View row(AdapterView<?> list, int position) {
        // Builds a fresh row from the adapter (no convertView), not the row shown on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** A tap on the list's row at this position. */
    public static void tap(AdapterView<?> list, int position) {
        // Passes the position as the row id too.
        list.performItemClick(row(list, position), position, position);
    }

    /** Scrolls the list to its last row and lets it come to rest there, as a finger would. */
    public static void scrollToEnd(ListView list) {
        int last = list.getCount() - 1;
        list.setSelection(last);
        await(() -> list.getLastVisiblePosition() == last);
        // setSelection reports no scroll state, so the listener is told the list came to rest, as
        // after a fling.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static String texts(View view) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Empty texts are skipped. Texts appear in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Waits until the latest toast says this. */
    public static void awaitToast(String text) {
        // Only the latest toast counts; a matching toast that has since been replaced does not.
        await(() -> text.equals(toast()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Types the fields and taps 登录 on a fresh login screen. */
    public static Ac_Login login(String username, String password) {
        Ac_Login login = launch(Ac_Login.class, new Intent());
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        // Clicks directly rather than through tap(), so the looper is not run and callers wait for
        // the answer themselves.
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Signs in through the login screen (the user info is then stored as the app keeps it); forgets the home it opens. */
    public static Ac_Login signIn(String username, String password) {
        Ac_Login login = login(username, password);
        // User info is set only once the sign-in has completed.
        await(() -> login.getUserInfo() != null);
        // Drops the started home screen so started() and next() see only later starts.
        shadowOf(login).clearNextStartedActivities();
        return login;
    }

    /** Signs in as zhangsan (u1). */
    public static Ac_Login signIn() {
        return signIn("zhangsan", "123456");
    }

    /** The device's last network fix here. */
    public static void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Dated now, as a fresh fix would be.
        fix.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** The file at this path of the external storage. */
    public static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** A file with these bytes at this path of the external storage. */
    public static File file(String path, byte... data) throws IOException {
        File f = storage(path);
        // Creates missing directories and overwrites an existing file.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    /** Tells the view's callbacks that its surface is there, as the window would. */
    public static void surfaceCreated(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Calls every registered callback, e.g. RecorderVideoActivity's surfaceCreated, which
        // opens the camera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
    }

    /** Makes every media last this long for Robolectric's MediaPlayer; the reference gets the player the app creates. */
    public static AtomicReference<ShadowMediaPlayer> players(int millis) {
        // Every data source reports this duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        // Keeps only the most recently created player.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        return player;
    }

    /** Gives the video's first frame to Robolectric's MediaMetadataRetriever, as a real clip would have. */
    public static void frame(String path) {
        // A 4x4 bitmap at time 1 is enough to count as a frame.
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }
}
