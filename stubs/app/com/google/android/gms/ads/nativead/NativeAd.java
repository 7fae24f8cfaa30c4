// Stand-in for the ads SDK's native ad (always blank).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() { return ""; }

    public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }
}
