// Stand-in for the ads SDK's internal AdLoadCallback.
package com.google.android.gms.internal.ads;

public interface AdLoadCallback<T> {}
