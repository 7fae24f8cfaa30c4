// Stand-in for the ads SDK's internal AdTracker.
package com.google.android.gms.internal.ads;

public interface AdTracker {}
