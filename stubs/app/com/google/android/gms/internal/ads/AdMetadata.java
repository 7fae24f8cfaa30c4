// Stand-in for the ads SDK's internal AdMetadata.
package com.google.android.gms.internal.ads;

public class AdMetadata {
    public String adUnitId;
    public String b;
}
