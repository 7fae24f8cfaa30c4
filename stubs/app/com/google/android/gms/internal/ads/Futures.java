// Stand-in for the ads SDK's internal Futures.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class Futures {
    public static <T> CallbackFuture<T> immediateFuture(T value) {
        return new CallbackFuture<T>().setFrom(com.google.common.util.concurrent.Futures.immediateFuture(value));
    }

    public static <I, O> CallbackFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> fn, Executor executor) {
        return new CallbackFuture<O>().setFrom(com.google.common.util.concurrent.Futures.transformAsync(input, fn, executor));
    }
}
