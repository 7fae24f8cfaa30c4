/*
 * Base class for the Robolectric tests. Before each test it makes sure the promo server is running
 * and WebService points at it, clears shared app state and gives media players a fixed length.
 * Static helpers drive the main looper and read which activities were started.
 */
package com.velnefen.brokenscreenprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.lightning.PrefsManager;

import com.sun.net.httpserver.HttpServer;
import com.velnefen.brokenscreenprank.SplashExit.Activity.StartActivity;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared set-up: the promo server stand-in on a free port, and fresh app state for each test. */
public abstract class AppTestBase {
    public static HttpServer server;
    public Application app;

    @Before
    public void setUpApp() throws Exception {
        // The property is set once per process, so the server starts for the first test and later
        // tests reuse it.
        if (System.getProperty("promo.base.url") == null) {
            // Port 0 lets the system pick a free port, which is read back for the URL.
            server = promo.PromoServer.start(0, Paths.get("stubs/server/data"));
            System.setProperty("promo.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        app = RuntimeEnvironment.getApplication();
        PrefsManager.instance.prefs = null;
        // These lists are static, so without clearing them one test's promo data would reach the
        // next.
        for (List<String> list : List.of(StartActivity.appBanners, StartActivity.appLinks, StartActivity.appIcons, StartActivity.appNames)) {
            list.clear();
        }
        // Every media source reports a 200 ms duration with no preparation delay, so players can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Runs the main looper's due tasks until the condition holds, for up to 10 s of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round. On time-out the method returns quietly, and
        // the caller's own assertion then fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Intent nextStarted(Activity activity) {
        // Each call takes the next intent off the queue and returns null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String targetOf(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }
}
