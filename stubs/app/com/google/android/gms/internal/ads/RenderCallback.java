// Stand-in for the ads SDK's internal RenderCallback.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class RenderCallback implements AsyncFunction<Object, CustomRenderAd> {
    final RenderListener listener;

    public RenderCallback(RenderListener listener) {
        this.listener = listener;
    }

    @Override
    public ListenableFuture<CustomRenderAd> apply(Object input) {
        return Futures.immediateFuture(listener.render());
    }
}
