// Stand-in for the ads SDK's internal AdConfig.
package com.google.android.gms.internal.ads;

public interface AdConfig {}
