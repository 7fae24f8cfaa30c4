// Stand-in for the ads SDK's banner view (a blank view of its size).
package m3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private f_2 size;

    public h_2(Context context) { super(context); }

    public void setAdUnitId(String id) {}

    public void setAdSize(f_2 s) { size = s; }

    public void a(e_2 request) {
        m4.qk.b.post(() -> {
            if (size == null) return;
            int px = Math.round(size.height * getResources().getDisplayMetrics().density);
            setMinimumHeight(px);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) { lp.height = px; setLayoutParams(lp); }
        });
    }
}
