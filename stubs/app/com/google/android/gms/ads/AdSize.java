// Stand-in for the ads SDK's ad size (dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width, height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Height is only 50 or 90 here; the SDK derives it from the screen.
        return new AdSize(widthDp, widthDp < 468 ? 50 : 90);
    }
}
