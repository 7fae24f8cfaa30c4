/*
 * Runs the app's launch path under Robolectric, where delayed main-thread tasks run only as the
 * test advances the looper's clock. The first test finds the launcher in the manifest and checks
 * what the splash does during setup. It then times the splash's hand-over to StartActivity and
 * StartActivity's own hand-over to MainActivity. The second test builds a fresh splash three times
 * to check exit on pause, no exit after resume, and exit on back. Both use app, nextStarted,
 * targetOf and idleUntil from AppTestBase.
 */
package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velnefen.brokenscreenprank.Services.Crack_Service;
import com.velnefen.brokenscreenprank.Services.My_Service;
import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.SplashActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.StartActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.Set;

import com.google.android.gms.internal.ads.AdsManager;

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
        // asSubclass throws ClassCastException if the manifest's launcher is not a SplashActivity,
        // and a null launch intent (no launcher activity) fails with a NullPointerException.
        Class<? extends SplashActivity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(SplashActivity.class);
        ActivityController<? extends SplashActivity> splash = Robolectric.buildActivity(launcher, launch).setup();
        // Each getNextStoppedService call takes one stop request in turn, so comparing sets
        // ignores which service stopped first; Set.of throws IllegalArgumentException if the same
        // service was stopped twice.
        assertEquals("both effect services are stopped", Set.of(Crack_Service.class.getName(), My_Service.class.getName()),
                Set.of(shadowOf(app).getNextStoppedService().getComponent().getClassName(), shadowOf(app).getNextStoppedService().getComponent().getClassName()));
        // initialized is a plain field of the shared AdsManager singleton that the shown
        // AdsManager never sets, so the splash's setup has to set it.
        assertTrue("the ads SDK is started", AdsManager.getInstance().initialized);

        // 4900 ms, then 200 ms more, brackets a delay of about 5000 ms: not finishing at 4900,
        // StartActivity started by 5100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(splash.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted(splash.get());
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        System.out.println("Screen shown after the splash: " + next.getComponent().getShortClassName());

        // Building StartActivity from the forwarded intent keeps whatever extras the splash put on
        // it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // StartActivity's delay is not pinned here; idleUntil keeps advancing until it finishes.
        idleUntil(start::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // appNames and appBanners are static, so they stay readable after the activity finishes.
        assertEquals(10, StartActivity.appNames.size());
        assertEquals(10, StartActivity.appBanners.size());
        System.out.println("Promo apps on the start screen: " + StartActivity.appNames);
    }

    @Test
    public void pausedSplashExitsInsteadUnlessResumedAndBackGoesHomeAndExits() {
        // Step 0 pauses only, step 1 pauses and then resumes, and step 2 presses back; each step
        // gets a new splash.
        for (int step = 0; step < 3; step++) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            SecurityManager previous = System.getSecurityManager();
            // Turns System.exit(status) into a SecurityException carrying "exit <status>", so the
            // test JVM keeps running and the status can be asserted; the finally block puts the
            // old manager back even when an assertion fails.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            String exit = null;
            try {
                if (step == 2) {
                    splash.get().onBackPressed();
                } else {
                    splash.pause();
                    if (step == 1) {
                        splash.resume();
                    }
                    // 5000 ms reaches the splash's delayed hand-over, so a paused splash's exit
                    // shows up within this try.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
                }
            } catch (RuntimeException e) {
                // The SecurityException can arrive wrapped by whatever ran the task, so the whole
                // cause chain is walked, and the last SecurityException in it wins.
                for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                    exit = cause instanceof SecurityException ? cause.getMessage() : exit;
                }
            } finally {
                System.setSecurityManager(previous);
            }
            // Resuming must cancel the exit and leave the normal hand-over to StartActivity, given
            // here in its short form relative to the package.
            if (step == 1) {
                assertNull(exit);
                assertEquals(".SplashExit.Activity.StartActivity", targetOf(nextStarted(splash.get())));
                continue;
            }
            // A pause without resume and a back press must both call System.exit(0), start a HOME
            // intent and finish the splash.
            assertEquals("exit 0", exit);
            assertTrue(nextStarted(splash.get()).hasCategory(Intent.CATEGORY_HOME));
            assertTrue(splash.get().isFinishing());
        }
    }
}
