// Stand-in for the ads SDK's internal AdLoaderStrategy.
package m4;

public interface AdLoaderStrategy<T> {
    PendingAd<T> loadAd(AdSession session, AdRequestConfig config);

    boolean canLoad(AdSession session, AdRequestConfig config);
}
