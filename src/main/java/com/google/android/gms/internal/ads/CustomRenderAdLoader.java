/*
 * Loads a custom-rendered ad. It renders the request into a state backed by a new View, collects
 * the rendered component's inputs into RenderParams, then runs a two-step chain, CUSTOM_RENDER_SYN
 * followed by CUSTOM_RENDER_ACK. The ACK step's output is the pending ad returned to the caller.
 * canLoad gates this on a non-null config plus metadata with an ad unit id, and loadAd relies on
 * that check having passed.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public final class CustomRenderAdLoader implements AdLoaderStrategy<CustomRenderAd> {
    public final Context context;
    public final AdRenderer adRenderer;
    public final RenderFactory customRenderFactory;
    public final RenderExecutor executor;
    public final AdConfig config;

    @Override
    public final PendingAd<CustomRenderAd> loadAd(AdSession adSession, AdRequestConfig adRequestConfig) {
        Context ctx = this.context;
        // A new, unattached View is created for every load, using the loader's Context, to host
        // the render state.
        View view = new View(ctx);
        AdSize sizes = AdSizes.defaultSize;
        // Only the first target is used, so targets must hold at least one entry.
        AdTarget target = adRequestConfig.targets.get(0);
        RenderViewState viewState = new RenderViewState(view, sizes, target);
        AdRequest req = new AdRequest(adSession, adRequestConfig, null);
        // Rendering runs synchronously on the calling thread, before any executor step starts.
        AdRenderResult result = this.adRenderer.render(req, viewState);
        // The render result must be an AdComponent, and the cast throws ClassCastException
        // otherwise.
        AdComponent comp = (AdComponent) result;
        // Each component provider is read once here, so the inputs are fixed at load time.
        CustomRenderInputs inputs = new CustomRenderInputs(comp.K.get(), comp.W.get(), comp.a0.get(), comp.S0.get(), comp.o.get());
        // Reads metadata.adUnitId and metadata.b without null checks. canLoad guarantees only
        // metadata and metadata.adUnitId, so call this only after canLoad returns true.
        RenderParams params = new RenderParams(inputs, adRequestConfig.metadata.b, adRequestConfig.metadata.adUnitId);
        
        RenderFactory factory = this.customRenderFactory;
        RenderStep step = RenderStep.CUSTOM_RENDER_SYN;
        SignalDispatcher dispatcher = factory.startStep(step);
        
        // RenderListener receives the loader and the params, and RenderCallback wraps it so it
        // runs as the async step after SYN on the render executor.
        RenderListener listener = new RenderListener(this, params);
        
        RenderCallback callback = new RenderCallback(listener);
        RenderExecutor exec = this.executor;
        RenderChain chain = dispatcher.transformAsync(callback, exec);
        
        RenderStep step2 = RenderStep.CUSTOM_RENDER_ACK;
        ChainOutput pending = chain.output();
        // The ACK step is chained after the SYN output and waits on an already-completed future
        // holding result.ackValue(). Its output is what the caller receives.
        return chain.factory.startStep(step2, pending).waitFor(Futures.immediateFuture(result.ackValue())).output();
    }

    public CustomRenderAdLoader(Context context, AdRenderer adRenderer, RenderFactory customRenderFactory, RenderExecutor executor, AdConfig config) {
        this.context = context;
        this.adRenderer = adRenderer;
        this.customRenderFactory = customRenderFactory;
        this.executor = executor;
        this.config = config;
    }

    @Override
    public final boolean canLoad(AdSession adSession, AdRequestConfig adRequestConfig) {
        // Unlike AdLoaderImpl.canLoad, this also requires a non-null config, so a missing config
        // rejects every request.
        if (this.config != null) {
            AdMetadata meta = adRequestConfig.metadata;
            if (meta != null && meta.adUnitId != null) {
                return true;
            }
        }
        return false;
    }
}
