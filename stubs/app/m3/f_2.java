// Stand-in for the ads SDK's ad size (dp).
package m3;

import android.content.Context;

public class f_2 {
    public final int width, height;

    public f_2(int width, int height) { this.width = width; this.height = height; }

    public static f_2 a(Context context, int widthDp) { return new f_2(widthDp, widthDp < 468 ? 50 : 90); }
}
