// Stand-in for the ads SDK's internal AdFormatter.
package com.google.android.gms.internal.ads;

public interface AdFormatter {}
