/*
 * Finishes the BackActivity it was built for when that activity's interstitial is dismissed; the
 * other ad events keep AdListener's defaults.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.velnefen.brokenscreenprank.SplashExit.Activity.BackActivity;

/**
 * The exit screen's interstitial is shown over the thank-you screen; once it is closed the exit
 * screen is finished, leaving the thank-you screen last.
 */
public class ExitAdListener extends AdListener {
    public final BackActivity activity;

    public ExitAdListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
