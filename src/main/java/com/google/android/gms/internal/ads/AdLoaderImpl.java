/*
 * Loads an ad by running a LoadTask on the injected executor and returns a pending result. A
 * CancelSignal is shared between the task and the returned future. When that future completes, a
 * listener signals the CancelSignal. canLoad only accepts configs whose metadata carries an ad
 * unit id.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdLoaderImpl implements AdLoaderStrategy<AdResult> {
    public final Context context;
    public final RequestSource requestSource;
    public final AdTracker adTracker;
    public final Executor executor;
    public final AdFormatter adFormatter;
    public final UiFactory uiFactory;

    @Override
    public final PendingAd<AdResult> loadAd(AdSession adSession, AdRequestConfig adRequestConfig) {
        CancelSignal cancelSignal = new CancelSignal();
        // Chaining off an already-completed null future makes LoadTask run on this.executor rather
        // than on the caller's thread.
        PendingAd<AdResult> pendingAd = Futures.transformAsync(Futures.immediateFuture((Object) null), new LoadTask(this, adRequestConfig, adSession, cancelSignal), this.executor);
        Runnable task = cancelSignal::signal;
        Executor cancelExecutor = this.executor;
        // The cast assumes transformAsync returns a CallbackFuture, and it throws
        // ClassCastException otherwise.
        CallbackFuture future = (CallbackFuture) pendingAd;
        // Registers cancelSignal.signal to run on the executor once the pending ad completes, so
        // the LoadTask sharing that signal can observe it.
        future.addListener(task, cancelExecutor);
        return pendingAd;
    }

    public AdLoaderImpl(Context context, AdFormatter adFormatter, RequestSource requestSource, Executor executor, AdTracker adTracker, UiFactory uiFactory) {
        this.context = context;
        this.requestSource = requestSource;
        this.adTracker = adTracker;
        this.executor = executor;
        this.adFormatter = adFormatter;
        this.uiFactory = uiFactory;
    }

    @Override
    public final boolean canLoad(AdSession adSession, AdRequestConfig adRequestConfig) {
        AdMetadata meta = adRequestConfig.metadata;
        return meta != null && meta.adUnitId != null;
    }
}
