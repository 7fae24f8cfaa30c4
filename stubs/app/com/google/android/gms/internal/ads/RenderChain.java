// Stand-in for the ads SDK's internal RenderChain.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class RenderChain {
    public final RenderFactory factory;
    final ChainOutput out = new ChainOutput();

    RenderChain(RenderFactory factory, ListenableFuture<CustomRenderAd> result) {
        this.factory = factory;
        out.setFrom(result);
    }

    public ChainOutput output() {
        return out;
    }

    /** A chain with the same result, given only once the dependency has completed. */
    public RenderChain waitFor(ListenableFuture<?> dependency) {
        return new RenderChain(factory, Futures.transformAsync(dependency, x -> out, MoreExecutors.directExecutor()));
    }
}
