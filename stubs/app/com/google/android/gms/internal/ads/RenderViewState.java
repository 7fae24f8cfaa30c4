// Stand-in for the ads SDK's internal RenderViewState.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class RenderViewState {
    public RenderViewState(View view, AdSize size, AdTarget target) {}
}
