// Stand-in for the ads SDK's internal AdTarget.
package com.google.android.gms.internal.ads;

public interface AdTarget {}
