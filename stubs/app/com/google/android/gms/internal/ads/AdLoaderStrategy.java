// Stand-in for the ads SDK's internal AdLoaderStrategy.
package com.google.android.gms.internal.ads;

public interface AdLoaderStrategy<T> {
    PendingAd<T> loadAd(AdSession session, AdRequestConfig config);

    boolean canLoad(AdSession session, AdRequestConfig config);
}
