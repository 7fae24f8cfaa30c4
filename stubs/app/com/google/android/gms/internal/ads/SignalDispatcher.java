// Stand-in for the ads SDK's internal SignalDispatcher.
package com.google.android.gms.internal.ads;

public final class SignalDispatcher {
    final RenderFactory factory;

    SignalDispatcher(RenderFactory factory) {
        this.factory = factory;
    }

    /** Runs the callback on the executor; the chain yields its result. */
    public RenderChain transformAsync(RenderCallback callback, RenderExecutor executor) {
        return new RenderChain(factory, Futures.transformAsync(Futures.immediateFuture(null), callback, executor));
    }
}
