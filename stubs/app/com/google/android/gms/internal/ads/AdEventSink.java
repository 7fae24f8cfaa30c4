// Stand-in for the ads SDK's internal AdEventSink.
package com.google.android.gms.internal.ads;

public interface AdEventSink {}
