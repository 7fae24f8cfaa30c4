// Stand-in for the ads SDK's interstitial ad.
package m3;

import android.content.Context;

public class l_2 {
    private AdListener listener;
    private boolean ready;

    public l_2(Context context) {}

    public void d(String unitId) {}

    public void c(AdListener l) { listener = l; }

    public void b(e_2 request) {
        m4.qk.b.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean a() { return ready; }

    public void f() {
        if (!ready) return;
        ready = false;
        if (listener != null) { listener.onAdOpened(); listener.onAdClosed(); }
    }
}
