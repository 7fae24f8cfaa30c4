// Stand-in for the ads SDK's initializer.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class SdkInitializer {
    public static SdkInitializer instance;

    public void initialize(Context context, String s) {}
}
