package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.SplashActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 and 2: from the manifest's launcher through the splash and the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void launcherOpensStartScreenAfterFiveSecondsThenHome() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends SplashActivity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(SplashActivity.class);
        ActivityController<? extends SplashActivity> splash = Robolectric.buildActivity(launcher, launch).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(splash.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted(splash.get());
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        System.out.println("Screen shown after the splash: " + next.getComponent().getShortClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        idleUntil(start::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        assertEquals(10, StartActivity.appNames.size());
        assertEquals(10, StartActivity.appBanners.size());
        System.out.println("Promo apps on the start screen: " + StartActivity.appNames);
    }
}
