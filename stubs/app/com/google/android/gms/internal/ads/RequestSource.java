// Stand-in for the ads SDK's internal RequestSource.
package com.google.android.gms.internal.ads;

public interface RequestSource {}
