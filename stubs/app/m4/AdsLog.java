// Stand-in for the ads SDK's logger.
package m4;

import android.util.Log;

public class AdsLog {
    public static void warn(String m) { Log.w("Ads", m); }
    public static void error(String m, Throwable t) { Log.e("Ads", m, t); }
}
