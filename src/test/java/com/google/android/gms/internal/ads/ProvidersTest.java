/*
 * Tests what several providers return from get. Each constructor is fed lambdas where other
 * providers would go.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.util.Set;
import java.util.concurrent.Executor;
import org.json.JSONObject;
import org.junit.Test;

public class ProvidersTest {
    @Test
    public void listenerSetRegistersOnlyWithJsonConfig() {
        Provider<AdEventSink> sink = () -> new AdEventSink() {};
        Provider<Executor> executor = () -> Runnable::run;
        // A config provider that gives null yields an empty set. JSONObject::new supplies an empty
        // object and yields one registered listener.
        assertEquals(Set.of(), new ListenerSetProvider(sink, executor, () -> null).get());
        assertEquals(1, ((Set<?>) new ListenerSetProvider(sink, executor, JSONObject::new).get()).size());
    }

    @Test
    public void contentListenerSetAlwaysRegistersOne() {
        assertEquals(1, ((Set<?>) new ContentListenerSetProvider(null, () -> new ContentAd() {}).get()).size());
    }

    @Test
    public void requestIdMustNotBeNull() {
        // The id is the AdRequest's third argument; a null id throws on get instead of being
        // returned.
        assertEquals("id", new RequestIdProvider(new AdRequest(null, null, "id")).get());
        assertThrows(NullPointerException.class, () -> new RequestIdProvider(new AdRequest(null, null, null)).get());
    }

    @Test
    public void factoriesBuildTheirProducts() {
        assertEquals("app_open_ad", new AppOpenAdIdProvider().get());
        AdRequestConfig config = new AdRequestConfig();
        Object service = new AdServiceProvider(() -> null, () -> null, () -> config, () -> null).get();
        // The object from the config provider ends up, as the same instance, in
        // AdServiceImpl.config.
        assertSame(config, ((AdServiceImpl) service).config);
    }
}
