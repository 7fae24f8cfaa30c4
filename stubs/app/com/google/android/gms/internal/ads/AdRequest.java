// Stand-in for the ads SDK's internal AdRequest.
package com.google.android.gms.internal.ads;

public final class AdRequest {
    /** The request id. */
    public final String requestId;

    public AdRequest(AdSession session, AdRequestConfig config, String requestId) {
        this.requestId = requestId;
    }
}
