/*
 * Exercises the exit screen, BackActivity, against a cached promo list and its exit dialog. The
 * cache helper writes the list and its fetch time into AppPreferences before a screen is built, so
 * the screen either keeps that list or fetches a new one. cells waits for the grid adapter, which
 * may arrive after a background fetch. A grid of 6 cells means the promo server's list was shown,
 * and 1 cell means ONE_APP was kept. fetchesFor points the screen at a local HTTP server to count
 * requests. The dialog tests check rating, going back, and closing through ThankyouActivity.
 */
package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.velnefen.brokenscreenprank.SplashExit.Activity.BackActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.ThankyouActivity;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.AppPreferences;

/** Jobs 22 and 23: the exit screen's cached promo grid and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTestBase {
    /**
     * One entry, so a grid of 1 cell proves the cached list was used rather than the 6-entry list
     * the server returns.
     */
    public static final String ONE_APP = "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"https://example.com/cached\",\"icon\":\"c.png\"}]}";

    /**
     * Writes the JSON and a fetch time ageMillis in the past. The time uses the same
     * day-month-year, second-precision pattern the screen reads, so an age of 0 makes the list
     * fresh and no fetch is needed.
     */
    public AppPreferences cache(String json, long ageMillis) {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putString("exit_json", json);
        prefs.putString("time_of_get_app_EXIT", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMillis)));
        return prefs;
    }

    public BackActivity exitScreen() {
        return Robolectric.buildActivity(BackActivity.class).setup().get();
    }

    /**
     * The adapter may be set only after a fetch thread returns, so reading the count before it is
     * set would throw on null.
     */
    public static int cells(BackActivity exit) throws InterruptedException {
        GridView grid = exit.findViewById(R.id.gvAppList);
        idleUntil(() -> grid.getAdapter() != null);
        return grid.getAdapter().getCount();
    }

    @Test
    public void missingListIsFetchedCachedWithItsTimeAndShown() throws Exception {
        BackActivity exit = exitScreen();
        assertEquals(6, cells(exit));
        AppPreferences prefs = AppPreferences.getInstance(app);
        assertTrue(prefs.getString("exit_json").contains("Fake Call Prank"));
        // The list was just fetched, so its age in hours reads 0.
        assertEquals(0, exit.hoursSinceLastFetch);
        assertFalse(prefs.getString("time_of_get_app_EXIT").isEmpty());
        GridView grid = exit.findViewById(R.id.gvAppList);
        // Asks the adapter for the first cell's view directly, because the grid has not laid out
        // children under the test runner.
        ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_app_icon);
        idleUntil(() -> icon.getDrawable() != null);
        assertNotNull("the icon loads from the promo server", icon.getDrawable());
    }

    @Test
    public void listOlderThanSixHoursIsFetchedAgainWhileAYoungerOneIsKept() throws Exception {
        // 359 minutes is one minute short of six hours, so the cached single entry is kept.
        cache(ONE_APP, Duration.ofMinutes(359).toMillis());
        assertEquals(1, cells(exitScreen()));
        // Seven hours is past the limit, so the next screen replaces the cached entry with the
        // server's 6.
        cache(ONE_APP, Duration.ofHours(7).toMillis());
        assertEquals(6, cells(exitScreen()));
    }

    @Test
    public void staleListIsKeptOfflineAndAnUnparsableTimeCountsAsFresh() throws Exception {
        cache(ONE_APP, Duration.ofHours(7).toMillis());
        // A null active network makes the screen offline, so even the 7-hour-old list stays at 1
        // cell.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(1, cells(exitScreen()));
        // A time that the date pattern cannot parse gives an age of 0, so the list is treated as
        // fresh and kept.
        AppPreferences.getInstance(app).putString("time_of_get_app_EXIT", "yesterday");
        BackActivity exit = exitScreen();
        assertEquals(0, exit.hoursSinceLastFetch);
        assertEquals(1, cells(exit));
    }

    @Test
    public void anEmptyListOrBodyIsFetchedOnce() throws Exception {
        // Both an empty data array and an empty body must lead to exactly one request, with no
        // repeated fetch.
        for (String body : new String[]{"{\"data\":[]}", ""}) {
            assertEquals(body, 1, fetchesFor(body));
        }
    }

    public int fetchesFor(String body) throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            calls.incrementAndGet();
            // A length of 0 means the body is sent chunked, so the empty string still makes a
            // complete, empty reply.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        empty.start();
        // Saves the current base URL so the finally block can put it back for the other tests.
        String base = System.getProperty("promo.base.url");
        System.setProperty("promo.base.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            // Snapshots the threads alive before the screen starts, so only threads made by the
            // screen are joined.
            Set<Thread> seen = new HashSet<>(Thread.getAllStackTraces().keySet());
            exitScreen();
            // Joins the fetch thread and any fetch that it starts, until none is left.
            while (calls.get() < 2) {
                // seen.add returns true only for a thread not yet in the set, so each new thread
                // is joined once. "Thread-" is the default name of an unnamed Java thread. The
                // loop stops at two calls, because a second request already fails the test and
                // waiting longer could hang.
                Thread fetch = Thread.getAllStackTraces().keySet().stream()
                        .filter(thread -> seen.add(thread) && thread.getName().startsWith("Thread-")).findFirst().orElse(null);
                if (fetch == null) {
                    break;
                }
                // The 10-second cap keeps a stuck fetch from blocking the test run.
                fetch.join(10000);
            }
        } finally {
            System.setProperty("promo.base.url", base);
            empty.stop(0);
        }
        return calls.get();
    }

    @Test
    public void cellOpensItsLinkAndPositionsPastTheEndWrap() throws Exception {
        BackActivity exit = exitScreen();
        GridView grid = exit.findViewById(R.id.gvAppList);
        assertEquals(6, cells(exit));
        // Position 7 in a 6-cell grid wraps to link 1 (7 mod 6), while position 2 is in range and
        // opens link 2.
        grid.performItemClick(null, 7, 7);
        assertEquals(BackActivity.link.get(1), nextStarted(exit).getDataString());
        grid.performItemClick(null, 2, 2);
        assertEquals(BackActivity.link.get(2), nextStarted(exit).getDataString());
    }

    public Dialog exitDialog(BackActivity exit) {
        // Back on the exit screen shows the dialog instead of leaving.
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dialogRatesOrGoesBackToTheStartScreen() {
        // A fresh cached list keeps these dialog tests off the network.
        cache(ONE_APP, 0);
        BackActivity exit = exitScreen();
        Dialog box = exitDialog(exit);
        assertNotNull("the text stands on the dialog's box", box.findViewById(R.id.ll_main).getBackground());
        // Rating opens the store page for this package by its market URI.
        box.findViewById(R.id.txt_rateus).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(exit).getDataString());
        Dialog dialog = exitDialog(exit);
        // No dismisses the dialog and starts StartActivity while the exit screen stays open.
        dialog.findViewById(R.id.img_exit_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(".SplashExit.Activity.StartActivity", targetOf(nextStarted(exit)));
        assertFalse(exit.isFinishing());
    }

    @Test
    public void yesShowsThanksWithTheReadyInterstitialThenTheAppCloses() {
        cache(ONE_APP, 0);
        BackActivity exit = exitScreen();
        // setup runs through resume, which has loaded the interstitial by now.
        assertTrue(exit.interstitialAd.isLoaded());
        exitDialog(exit).findViewById(R.id.img_exit_yes).performClick();
        assertEquals(ThankyouActivity.class.getName(), nextStarted(exit).getComponent().getClassName());
        // Yes shows the loaded interstitial, which uses it up. Closing it finishes the exit screen
        // after ThankyouActivity is started.
        assertFalse(exit.interstitialAd.isLoaded());
        assertTrue("closing the ad ends the exit screen", exit.isFinishing());

        ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        // ThankyouActivity finishes on its own within two seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void yesWithoutAReadyInterstitialClosesTheApp() {
        cache(ONE_APP, 0);
        // Only create is run, so the screen never reaches the point where the interstitial is
        // loaded, which leaves Yes with no ad to show.
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).create().get();
        assertFalse(exit.interstitialAd.isLoaded());
        exitDialog(exit).findViewById(R.id.img_exit_yes).performClick();
        assertTrue(exit.isFinishing());
        // With no ad, Yes finishes the screen and starts no other screen.
        assertNull(nextStarted(exit));
    }
}
