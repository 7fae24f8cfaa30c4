// Stand-in for the ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdFlags {
    public static final Flag<Boolean> initEnabled = new Flag<>("init_enabled", true);

    public static void initialize(Context context) {}
}
