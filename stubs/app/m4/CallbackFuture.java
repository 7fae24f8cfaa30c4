// Stand-in for the ads SDK's internal CallbackFuture.
package m4;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class CallbackFuture<T> extends AbstractFuture<T> implements PendingAd<T> {
    /** Completes this future as the given one completes. */
    final CallbackFuture<T> s(ListenableFuture<? extends T> source) {
        setFuture(source);
        return this;
    }

    public final void c(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
