// Stand-in for the ads SDK's internal ContentAd.
package com.google.android.gms.internal.ads;

public interface ContentAd {}
