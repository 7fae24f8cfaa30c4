/*
 * Sets SplashActivity's interstitialAd field to null when the load fails, for the splash's own
 * code to check.
 */
package listeners;

import com.google.android.gms.ads.AdListener;
import com.velnefen.brokenscreenprank.SplashExit.Activity.SplashActivity;

/**
 * Drops the splash interstitial when it fails to load, so that the timer moves on without it.
 */
public class SplashInterstitialListener extends AdListener {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code clears the field the same way.
        activity.interstitialAd = null;
    }
}
