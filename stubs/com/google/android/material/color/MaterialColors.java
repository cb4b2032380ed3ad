// Stands in for Material's MaterialColors: a colour attribute of the context's theme.
package com.google.android.material.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class MaterialColors {
    /** The attribute's colour, or 0 when the theme does not set it. */
    public static int getColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    /** The attribute's colour as a state list, or null when the theme does not set it. */
    public static ColorStateList getColorStateListOrNull(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        ColorStateList colors = values.getColorStateList(0);
        values.recycle();
        return colors;
    }
}
