// Stand-in for the ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {
    public static void warn(String m) { Log.w("Ads", m); }
    public static void error(String m, Throwable t) { Log.e("Ads", m, t); }
}
