/*
 * Supplies a one-element set that registers the provided ContentAd as a listener for a set
 * binding.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ContentListenerSetProvider implements Factory {
    public final Provider<ContentAd> contentProvider;

    @Override
    public final Object get() {
        ContentAd sink = this.contentProvider.get();
        // Each call builds a new set, and the sink is bound to ListenerSets.directExecutor rather
        // than to an injected executor.
        Set set = Collections.singleton(new ListenerRegistration<>(sink, ListenerSets.directExecutor));
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

    public ContentListenerSetProvider(AdModule module, Provider<ContentAd> contentProvider) {
        this.contentProvider = contentProvider;
    }
}
