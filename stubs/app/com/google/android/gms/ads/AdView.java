// Stand-in for the ads SDK's banner view (a blank view of its size).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.MainHandler;

public class AdView extends FrameLayout {
    private AdSize size;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String id) {}

    public void setAdSize(AdSize s) { size = s; }

    public void loadAd(AdRequest request) {
        MainHandler.handler.post(() -> {
            // Returns quietly without a size; the SDK throws IllegalStateException when size or
            // unit id is unset.
            if (size == null) return;
            int px = Math.round(size.height * getResources().getDisplayMetrics().density);
            setMinimumHeight(px);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) { lp.height = px; setLayoutParams(lp); }
        });
    }
}
