// Stand-in for the ads SDK's internal PendingAd.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingAd<T> extends ListenableFuture<T> {}
