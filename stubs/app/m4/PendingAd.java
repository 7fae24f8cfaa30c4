// Stand-in for the ads SDK's internal PendingAd.
package m4;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingAd<T> extends ListenableFuture<T> {}
