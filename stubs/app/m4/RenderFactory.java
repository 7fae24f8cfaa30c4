// Stand-in for the ads SDK's internal RenderFactory.
package m4;

public class RenderFactory {
    /** Starts a step with no input. */
    public SignalDispatcher c(RenderStep step) {
        return new SignalDispatcher(this);
    }

    /** Starts a step that yields the given output. */
    public RenderChain b(RenderStep step, ChainOutput input) {
        return new RenderChain(this, input);
    }
}
