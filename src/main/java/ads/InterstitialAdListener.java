/*
 * Logs interstitial load failures with the owning activity's class name and the error code; all
 * other events keep AdListener's defaults, so loading and showing stay with the activity.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.AdsLog;

/**
 * Interstitial listener of the crack and fire menus, which show the ad only when it is ready: a
 * failed load is logged.
 */
public class InterstitialAdListener extends AdListener {
    public final Activity activity;

    public InterstitialAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdsLog.warn(activity.getLocalClassName() + " interstitial failed to load: " + errorCode);
    }
}
