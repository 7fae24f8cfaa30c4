// Stand-in for the design library's resource helpers: a colour list from a styled attribute.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class MaterialResources {
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        int id = a.getResourceId(index, 0);
        return id != 0 ? context.getColorStateList(id) : a.getColorStateList(index);
    }
}
