// Stand-in for the ads SDK's interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.internal.ads.MainHandler;

public class InterstitialAd {
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String unitId) {}

    public void setAdListener(AdListener l) { listener = l; }

    public void loadAd(AdRequest request) {
        MainHandler.handler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() { return ready; }

    public void show() {
        if (!ready) return;
        ready = false;
        // Closes at once; the SDK calls onAdClosed only when the user dismisses the ad.
        if (listener != null) { listener.onAdOpened(); listener.onAdClosed(); }
    }
}
