// Stand-in for the ads SDK's ads manager.
package m4;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class im2 {
    private static final im2 I = new im2();
    public final Object b = new Object();
    public boolean d, e;
    public final List<r3.c_2> a = new ArrayList<>();
    public el2 c;
    public nm2 h;

    public static im2 e() { return I; }

    public r3.b_2 a() { synchronized (b) { return h; } }

    public String b() { return "1.0.0"; }

    public void d(Context context) { synchronized (b) { if (c == null) c = new el2(); } }

    public class a_2 { public a_2(Object o) {} }
}
