/*
 * Shows each loaded native ad as a plain TextView holding its headline, inside the activity's
 * native_ad_container.
 */
package listeners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velnefen.brokenscreenprank.R;

/**
 * Puts each loaded native ad into the activity's native_ad_container, in place of the last one.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public NativeAdLoadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        TextView adView = new TextView(activity);
        // trim only matters when the headline is empty: "Ad " then becomes "Ad".
        adView.setText(("Ad " + ad.getHeadline()).trim());
        // Clearing first keeps a single ad view, so a later load replaces the old ad instead of
        // stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
