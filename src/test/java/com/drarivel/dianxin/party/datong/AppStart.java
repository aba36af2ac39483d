/*
 * Launches the app from LaunchActivity under Robolectric, optionally with a saved login, and
 * follows it to the first screen it opens. Other tests call startApp too. The start test prints
 * the visible texts of that screen, saves it as a PNG and checks that it is the login screen
 * without a login or the home screen with one.
 */
package com.drarivel.dianxin.party.datong;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drarivel.dianxin.party.datong.commom.data.AppConfig;
import com.drarivel.dianxin.party.datong.commom.utils.SharedPreferencesUtil;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_NewPartyBuilding;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.beans.LoginInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on its host here (Robolectric): `mvn -B test -Dtest=AppStart [-Dlogin=user:password]`.
 * Prints the screen it reaches and saves it as target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTestBase {

    /** Launches LaunchActivity with the given saved login ("user:password", or null) and returns the screen reached. */
    public static Activity startApp(String login) throws Exception {
        // Granted before launch so the app starts with write access to external storage.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (login != null) {
            LoginInfoBean info = new LoginInfoBean();
            // The text is split on ':', so "a:b" saves user a with password b; a text without a
            // colon throws.
            info.setUsername(login.split(":")[0]);
            info.setPassword(login.split(":")[1]);
            SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), AppConfig.SP_NAME, AppConfig.LOGININFO, info);
        }
        // next waits until LaunchActivity starts another activity and launches that one, which is
        // the screen returned.
        Activity screen = next(launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)));
        settle(1500);
        return screen;
    }

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login");
        Activity screen = startApp(login);
        View root = screen.getWindow().getDecorView();
        System.out.println("== screen: " + screen.getClass().getName() + "\n" + texts(root));
        // createBitmap rejects a zero size, so a view that was never laid out still gets a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(login == null ? Ac_Login.class : Ac_NewPartyBuilding.class, screen.getClass());
    }
}
