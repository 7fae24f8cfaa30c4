// Stand-in for the ads SDK's internal RenderChain.
package m4;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class RenderChain {
    public final RenderFactory f;
    final ChainOutput out = new ChainOutput();

    RenderChain(RenderFactory f, ListenableFuture<CustomRenderAd> result) {
        this.f = f;
        out.s(result);
    }

    public ChainOutput e() {
        return out;
    }

    /** A chain with the same result, given only once the dependency has completed. */
    public RenderChain f(ListenableFuture<?> dependency) {
        return new RenderChain(f, Futures.l(dependency, x -> out, MoreExecutors.directExecutor()));
    }
}
