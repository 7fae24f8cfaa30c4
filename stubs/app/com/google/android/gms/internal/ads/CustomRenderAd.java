// Stand-in for the ads SDK's internal CustomRenderAd.
package com.google.android.gms.internal.ads;

public final class CustomRenderAd {
    public final RenderParams params;

    public CustomRenderAd(RenderParams params) {
        this.params = params;
    }
}
