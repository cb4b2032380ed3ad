// Stand-in for a value holder of the shaded to-string helper in Play services wearable.
package com.google.android.gms.internal.wearable;

import app.metrics.ToStringHelper;

public final class g_2 extends ToStringHelper {
    public g_2(int kind, boolean omitNull) {
    }
}
