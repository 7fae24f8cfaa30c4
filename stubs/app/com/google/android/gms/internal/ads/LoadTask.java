// Stand-in for the ads SDK's internal LoadTask.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class LoadTask implements AsyncFunction<Object, AdResult> {
    public LoadTask(AdLoaderImpl loader, AdRequestConfig config, AdSession session, CancelSignal signal) {}

    @Override
    public ListenableFuture<AdResult> apply(Object input) {
        return Futures.immediateFuture(new AdResult());
    }
}
