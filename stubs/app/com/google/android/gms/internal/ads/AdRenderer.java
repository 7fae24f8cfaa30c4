// Stand-in for the ads SDK's internal AdRenderer.
package com.google.android.gms.internal.ads;

public interface AdRenderer {
    AdRenderResult render(AdRequest request, RenderViewState viewState);
}
