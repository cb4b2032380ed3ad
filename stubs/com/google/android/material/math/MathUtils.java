// Stand-in for Material's math helper: clamps a value into a range.
package com.google.android.material.math;

public final class MathUtils {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
