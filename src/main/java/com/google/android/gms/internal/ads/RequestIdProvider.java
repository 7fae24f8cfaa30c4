/*
 * Factory that exposes the request id of the AdRequest captured at construction. get delegates to
 * the static provideRequestId, which throws NullPointerException on a null id.
 */
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class RequestIdProvider implements Factory {
    public final AdRequest adRequest;

    public static String provideRequestId(AdRequest adRequest) {
        String id = adRequest.requestId;
        // A null request id fails here rather than reaching injected consumers.
        Objects.requireNonNull(id, "Cannot return null from a non-@Nullable @Provides method");
        return id;
    }

    public RequestIdProvider(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * Reads the id from the request on every call rather than caching it.
     */
    @Override
    public final Object get() {
        return provideRequestId(this.adRequest);
    }
}
