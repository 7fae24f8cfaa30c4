// Stand-in for the design library's colour helpers: theme colours and blending.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class MaterialColors {
    public static int getColor(View view, int attr) {
        Context c = view.getContext();
        TypedValue v = new TypedValue();
        if (!c.getTheme().resolveAttribute(attr, v, true)) {
            throw new IllegalArgumentException("Theme lacks attribute " + Integer.toHexString(attr));
        }
        return v.resourceId != 0 ? c.getColor(v.resourceId) : v.data;
    }

    /** Source-over: overlay (its alpha scaled by alpha) on background. */
    public static int layer(int background, int overlay, float alpha) {
        // Unlike the library's integer compositing, this float blend rounds, so results can differ
        // slightly.
        float a = (overlay >>> 24) / 255f * alpha, b = (background >>> 24) / 255f * (1 - a), o = a + b;
        if (o == 0) return 0;
        int r = Math.round(o * 255) << 24;
        for (int s = 0; s < 24; s += 8) {
            r |= Math.round(((overlay >> s & 255) * a + (background >> s & 255) * b) / o) << s;
        }
        return r;
    }
}
