// Stand-in for the ads SDK's flag registry.
package m4;

import android.content.Context;

public class d0_2 {
    public static final p_2<Boolean> G2 = new p_2<>("init_enabled", true);

    public static void a(Context context) {}
}
