// Stand-in for the ads SDK's internal RenderListener.
package com.google.android.gms.internal.ads;

public final class RenderListener {
    final RenderParams params;

    public RenderListener(CustomRenderAdLoader loader, RenderParams params) {
        this.params = params;
    }

    CustomRenderAd render() {
        return new CustomRenderAd(params);
    }
}
