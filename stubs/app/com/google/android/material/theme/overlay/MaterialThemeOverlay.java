// Stand-in for the design library's theme-overlay wrapper: uses the context as is.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialThemeOverlay {
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // The library wraps the context in the overlay named by the materialThemeOverlay
        // attribute; this stub ignores that attribute and every other argument.
        return context;
    }
}
