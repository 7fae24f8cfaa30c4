/*
 * Reloads MainActivity's interstitialAd each time the shown ad is closed, so a fresh ad is loading
 * for the next show.
 */
package listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;

/**
 * Loads the home screen's next interstitial once the shown one is closed, so that a later start
 * tap can show one again.
 */
public class MainInterstitialListener extends AdListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
