// Stand-in for the ads SDK's internal ListenerRegistration.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ListenerRegistration<T> {
    public final T listener;
    public final Executor executor;

    public ListenerRegistration(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
