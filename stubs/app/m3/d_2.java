// Stand-in for the ads SDK's native ad loader.
package m3;

import android.content.Context;
import m4.ik2;

public class d_2 {
    private final ik2 b;

    public d_2(Context context, ik2 builder) { b = builder; }

    public void a(e_2 request) {
        m4.qk.b.post(() -> {
            if (b.a != null) b.a.a.onNativeAdLoaded(new o3.NativeAd());
            if (b.c != null) b.c.a.onAdLoaded();
        });
    }
}
