// Stand-in for the ads SDK's internal CallbackFuture.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class CallbackFuture<T> extends AbstractFuture<T> implements PendingAd<T> {
    /** Completes this future as the given one completes. */
    final CallbackFuture<T> setFrom(ListenableFuture<? extends T> source) {
        setFuture(source);
        return this;
    }
}
