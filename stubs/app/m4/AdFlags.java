// Stand-in for the ads SDK's flag registry.
package m4;

import android.content.Context;

public class AdFlags {
    public static final Flag<Boolean> initEnabled = new Flag<>("init_enabled", true);

    public static void initialize(Context context) {}
}
