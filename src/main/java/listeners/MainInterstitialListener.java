package listeners;

import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;

import m3.AdListener;
import m3.e_2;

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
        activity.interstitialAd.b(new e_2.a_2().b());
    }
}
