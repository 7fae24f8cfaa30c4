// Stand-in for the ads SDK's initializer.
package m4;

import android.content.Context;

public class db {
    public static db b;

    public void a(Context context, String s) {}
}
