/*
 * Provides the set of event-sink listener registrations. When the injected JSON config is present,
 * the set holds one registration on the injected executor; otherwise it is empty.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ListenerSetProvider implements Factory {
    public final Provider<AdEventSink> eventSinkProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<JSONObject> jsonConfigProvider;

    @Override
    public final Object get() {
        // The sink and the executor are fetched on every call, even when the config turns out to
        // be null and they go unused.
        AdEventSink sink = this.eventSinkProvider.get();
        Executor executor = this.executorProvider.get();
        Set obj;
        // A null config yields an empty set, so no events reach the sink through this binding.
        if (this.jsonConfigProvider.get() == null) {
            obj = Collections.emptySet();
        } else {
            obj = Collections.singleton(new ListenerRegistration<>(sink, executor));
        }
        Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public ListenerSetProvider(Provider<AdEventSink> eventSinkProvider, Provider<Executor> executorProvider, Provider<JSONObject> jsonConfigProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.executorProvider = executorProvider;
        this.jsonConfigProvider = jsonConfigProvider;
    }
}
