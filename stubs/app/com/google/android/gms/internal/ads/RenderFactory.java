// Stand-in for the ads SDK's internal RenderFactory.
package com.google.android.gms.internal.ads;

public class RenderFactory {
    /** Starts a step with no input. */
    public SignalDispatcher startStep(RenderStep step) {
        return new SignalDispatcher(this);
    }

    /** Starts a step that yields the given output. */
    public RenderChain startStep(RenderStep step, ChainOutput input) {
        return new RenderChain(this, input);
    }
}
