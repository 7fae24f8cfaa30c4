// Stand-in for the ads SDK's main-thread handler holder.
package m4;

import android.os.Handler;
import android.os.Looper;

public class qk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
