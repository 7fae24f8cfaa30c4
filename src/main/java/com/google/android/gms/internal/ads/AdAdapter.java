/*
 * Contract for an adapter that reports readiness and starts an ad request with a listener and a
 * load callback.
 */
package com.google.android.gms.internal.ads;

public interface AdAdapter<AdT> {
    boolean isReady();

    boolean requestAd(AdRequestSpec adRequest, String adUnitId, AdLoadListener adListener, AdLoadCallback<? super AdT> loadCallback);
}
