// Stand-in for the ads SDK's logger.
package q3;

import android.util.Log;

public class a_2 {
    public static void W1(String m) { Log.w("Ads", m); }
    public static void M1(String m, Throwable t) { Log.e("Ads", m, t); }
    public static void I1(String m, Throwable t) { Log.e("Ads", m, t); }
}
