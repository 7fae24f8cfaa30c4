// Stand-in for the ads SDK's internal AdLoadListener.
package com.google.android.gms.internal.ads;

public interface AdLoadListener {}
