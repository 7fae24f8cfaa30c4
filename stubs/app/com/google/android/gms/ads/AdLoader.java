// Stand-in for the ads SDK's native ad loader.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.MainHandler;

public class AdLoader {
    private final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        // Always succeeds with a blank NativeAd; the SDK's loader fetches and can fail.
        MainHandler.handler.post(() -> {
            if (builder.nativeAdLoadedListener != null) {
                builder.nativeAdLoadedListener.listener.onNativeAdLoaded(new com.google.android.gms.ads.nativead.NativeAd());
            }
            if (builder.adListener != null) builder.adListener.listener.onAdLoaded();
        });
    }
}
