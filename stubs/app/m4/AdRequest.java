// Stand-in for the ads SDK's internal AdRequest.
package m4;

public final class AdRequest {
    /** The request id. */
    public final String requestId;

    public AdRequest(AdSession session, AdRequestConfig config, String requestId) {
        this.requestId = requestId;
    }
}
