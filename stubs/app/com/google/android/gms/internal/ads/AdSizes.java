// Stand-in for the ads SDK's internal AdSizes.
package com.google.android.gms.internal.ads;

public final class AdSizes {
    public static final AdSize defaultSize = new AdSize();
}
