/*
 * Drives MainActivity, the home screen, through its buttons, promo card, banner, interstitial and
 * back handling. home builds a fully set-up screen. goOffline removes the active network, which
 * changes how rating, the promo card and back behave. The promo card reads the static lists that
 * StartActivity fills, so that test runs StartActivity to completion before building the home
 * screen. Started intents are read one by one with nextStarted, so checks read them in the order
 * the screen started them.
 */
package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.StartActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.WebActivity;

import config.AppLinks;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storage.AppPreferences;

/** Jobs 3 to 10 and the home screen's ads: MainActivity as StartActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    public MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startOpensChooserWithInterstitialOnlyWhenStorageIsGranted() {
        MainActivity home = home();
        home.findViewById(R.id.img_start).performClick();
        // With no storage grant, Start asks for it with request code 3.
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);
        // The runner records the permission request itself as a started intent. It is consumed
        // here so the next read can show that the chooser was not started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(home).getAction());
        assertNull(nextStarted(home));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once storage is granted, the interstitial loaded during setup is shown by Start and used
        // up.
        assertTrue(home.interstitialAd.isLoaded());
        home.findViewById(R.id.img_start).performClick();
        assertEquals(".Activities.Choose_Act", targetOf(nextStarted(home)));
        assertFalse(home.interstitialAd.isLoaded());
        // Running the main looper delivers the ad's close, which loads the next interstitial.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the next interstitial is loaded once the shown one closes", home.interstitialAd.isLoaded());
    }

    @Test
    public void shareSendsTheBannerThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = home();
        home.findViewById(R.id.img_share).performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its extra, which carries the image type, the
        // store link text and the image stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI under the package's provider authority, so the receiving app
        // reads it through that provider.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            // Reading one byte proves the shared banner file was written and can be opened.
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void rateOpensTheStoreOnlineAndToastsOfflineOrWithoutAStore() {
        MainActivity home = home();
        home.findViewById(R.id.img_rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), nextStarted(home).getData());

        // From here on, an intent with no matching activity fails to start, which makes the screen
        // fall back to its toast.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.img_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // Offline shows the connection toast even though no store is present, so connectivity is
        // checked before the store launch is tried.
        goOffline();
        home.findViewById(R.id.img_rate).performClick();
        assertEquals("Chek Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOrToasts() {
        MainActivity home = home();
        home.findViewById(R.id.img_more).performClick();
        assertEquals(Uri.parse(AppLinks.moreAppsUrl), nextStarted(home).getData());
        // Without a store activity, more-apps falls back to the same toast.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.img_more).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyOpensTheWebScreenOnThePolicyPage() {
        MainActivity home = home();
        home.findViewById(R.id.img_privacy).performClick();
        Intent web = nextStarted(home);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen is built from the started intent, so it loads the page that intent names.
        WebView page = Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(R.id.web_privacy);
        assertEquals(AppLinks.privacyPolicyUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void gameAndQuizOpenChromeCustomTabs() {
        MainActivity home = home();
        home.findViewById(R.id.iv_game).performClick();
        Intent game = nextStarted(home);
        home.findViewById(R.id.gif_quiz).performClick();
        Intent quiz = nextStarted(home);
        // Both tabs must target the fixed browser package, carry a session extra and use the
        // primary colour for the toolbar.
        for (Intent tab : new Intent[]{game, quiz}) {
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("com.android.chrome", tab.getPackage());
            assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
            assertEquals(app.getColor(R.color.colorPrimary), tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        }
        assertEquals("https://www.gamezop.com/?id=YOUR_PARTNER_ID", game.getDataString());
        assertEquals("https://250.win.qureka.com", quiz.getDataString());
    }

    @Test
    public void promoCardShowsAStartScreenAppOnlineWithFilledLists() throws Exception {
        // StartActivity fills the static app lists and finishes, and the home screen reads those
        // lists.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idleUntil(start::isFinishing);
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llAd).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.banner_layout).getVisibility());
        // randomIndex picks one entry, and the card's name and install link must come from that
        // same index.
        assertEquals(StartActivity.appNames.get(home.randomIndex), ((TextView) home.findViewById(R.id.ad_appname)).getText().toString());
        // The card always shows four stars.
        assertEquals(4.0f, ((RatingBar) home.findViewById(R.id.ad_stars)).getRating(), 0f);
        home.findViewById(R.id.ad_call_to_install).performClick();
        assertEquals(StartActivity.appLinks.get(home.randomIndex), nextStarted(home).getDataString());
        assertEquals("the native ad is put in its container", 1, ((LinearLayout) home.findViewById(R.id.native_ad_container)).getChildCount());

        for (List<String> list : List.of(StartActivity.appBanners, StartActivity.appLinks, StartActivity.appIcons, StartActivity.appNames)) {
            // subList(1, size).clear() keeps only the first entry of each list, so only index 0 is
            // valid.
            list.subList(1, list.size()).clear();
        }
        // The index is random, so ten home screens give it several chances to read past the
        // one-entry lists.
        for (int i = 0; i < 10; i++) {
            assertEquals("a short list is read within its size", 0, home().randomIndex);
        }
    }

    @Test
    public void bannerShowsWithEmptyListsOrOffline() {
        // This test never runs StartActivity, so with no promo entries the banner shows and the
        // card is hidden, even online.
        MainActivity online = home();
        assertEquals(View.VISIBLE, online.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.llAd).getVisibility());
        // One name is added, so the offline check runs with a list that is not empty: offline
        // shows the banner whatever the lists hold.
        StartActivity.appNames.add("listed");
        goOffline();
        MainActivity offline = home();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.llAd).getVisibility());
    }

    @Test
    public void backOpensExitScreenOnlineOrWithCachedList() {
        MainActivity home = home();
        // Online, back opens the exit screen and finishes home.
        home.onBackPressed();
        assertEquals(".SplashExit.Activity.BackActivity", targetOf(nextStarted(home)));
        assertTrue(home.isFinishing());

        goOffline();
        // Offline, a cached exit list, even an empty one, is enough to open the exit screen.
        AppPreferences.getInstance(app).putString("exit_json", "{\"data\":[]}");
        MainActivity cached = home();
        cached.onBackPressed();
        assertEquals(".SplashExit.Activity.BackActivity", targetOf(nextStarted(cached)));
    }

    @Test
    public void offlineBackNeedsASecondPressWithinTwoSeconds() {
        goOffline();
        MainActivity home = home();
        // Offline with no cached list, the first back press only shows a toast.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2500 ms has passed the two-second window, so the next press counts as a first press
        // again: it toasts a second time and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // After 1500 ms the press falls inside the window, so home finishes without starting any
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(nextStarted(home));
    }
}
