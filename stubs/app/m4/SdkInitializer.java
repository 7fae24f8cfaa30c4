// Stand-in for the ads SDK's initializer.
package m4;

import android.content.Context;

public class SdkInitializer {
    public static SdkInitializer instance;

    public void initialize(Context context, String s) {}
}
