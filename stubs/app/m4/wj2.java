// Stand-in for the ads SDK's native loader builder factory.
package m4;

import android.content.Context;

public class wj2 {
    public wj2(nj2 f, Context context, String adUnitId, jb c) {}

    public Object b(Context context, boolean b) { return new ik2(); }
}
