/*
 * Hides native_ad_container when the ad fails to load. The error code is never read, so every
 * failure is handled the same way.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velnefen.brokenscreenprank.R;

/**
 * Hides the activity's native_ad_container when the native ad fails to load.
 */
public class NativeAdListener extends AdListener {
    public final Activity activity;

    public NativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
        activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }
}
