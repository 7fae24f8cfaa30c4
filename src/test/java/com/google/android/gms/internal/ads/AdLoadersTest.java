/*
 * Tests AdLoaderImpl and CustomRenderAdLoader: which requests canLoad accepts, and that loadAd
 * completes. The helpers build a request with the given metadata and one empty target. They also
 * build a CustomRenderAdLoader whose component factory hands out providers of a fixed string and
 * whose executor runs each task at once on the calling thread.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric because CustomRenderAdLoader.loadAd builds a View.
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private static AdRequestConfig request(AdMetadata meta) {
        AdRequestConfig c = new AdRequestConfig();
        c.metadata = meta;
        c.targets = List.of(new AdTarget() {});
        return c;
    }

    private static AdMetadata meta(String adUnit) {
        AdMetadata m = new AdMetadata();
        m.adUnitId = adUnit;
        return m;
    }

    private static CustomRenderAdLoader custom(AdConfig config) {
        Provider<?> p = () -> "x";
        return new CustomRenderAdLoader(RuntimeEnvironment.getApplication(),
                (req, view) -> new AdComponent(p, p, p, p, p), new RenderFactory(), Runnable::run, config);
    }

    @Test
    public void loaderCanLoadOnlyWithMetadataAndAdUnit() {
        // The executor is the only real argument; canLoad works with every other constructor
        // argument null.
        AdLoaderImpl loader = new AdLoaderImpl(null, null, null, Runnable::run, null, null);
        assertTrue(loader.canLoad(null, request(meta("unit"))));
        // Metadata without an ad unit id is refused, just like no metadata at all.
        assertFalse(loader.canLoad(null, request(meta(null))));
        assertFalse(loader.canLoad(null, request(null)));
    }

    @Test
    public void customLoaderCanLoadOnlyWithConfigAndMetadata() {
        assertTrue(custom(new AdConfig() {}).canLoad(null, request(meta("unit"))));
        assertFalse(custom(new AdConfig() {}).canLoad(null, request(null)));
        // A null AdConfig refuses even a complete request.
        assertFalse(custom(null).canLoad(null, request(meta("unit"))));
    }

    @Test
    public void loadAdRunsLoadThenCancelSignalOnItsExecutor() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // The executor counts each task handed to it and still runs it inline, so the load is done
        // before get is called.
        Executor counting = r -> { runs.incrementAndGet(); r.run(); };
        PendingAd<AdResult> ad = new AdLoaderImpl(null, null, null, counting, null, null).loadAd(null, request(meta("unit")));
        assertNotNull(ad.get(1, TimeUnit.SECONDS));
        // One load sends exactly two tasks through the executor.
        assertEquals(2, runs.get());
    }

    @Test
    public void customLoadAdCompletesWithAnAd() throws Exception {
        assertNotNull(custom(new AdConfig() {}).loadAd(null, request(meta("unit"))).get(1, TimeUnit.SECONDS));
    }
}
