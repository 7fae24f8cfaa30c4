// Stand-in for the ads SDK's main-thread handler holder.
package m4;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
