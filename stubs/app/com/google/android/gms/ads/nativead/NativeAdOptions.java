// Stand-in for the ads SDK's native ad options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public VideoOptions videoOptions;
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
