// Stand-in for the ads SDK's init-completion task.
package m4;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class lm2 implements Runnable {
    private final im2 m;

    public lm2(im2 m, Context context) { this.m = m; }

    @Override
    public void run() {
        List<r3.c_2> l;
        r3.b_2 s;
        synchronized (m.b) {
            m.d = false;
            m.e = true;
            if (m.h == null) m.h = new nm2(m);
            s = m.h;
            l = new ArrayList<>(m.a);
            m.a.clear();
        }
        for (r3.c_2 c : l) c.a(s);
    }
}
