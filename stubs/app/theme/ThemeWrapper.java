// Stand-in for the design library's theme-overlay wrapper: uses the context as is.
package theme;

import android.content.Context;
import android.util.AttributeSet;

public class ThemeWrapper {
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
