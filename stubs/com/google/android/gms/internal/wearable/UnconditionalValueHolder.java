// Stand-in for a value holder of the shaded to-string helper in Play services wearable.
package com.google.android.gms.internal.wearable;

import app.metrics.ToStringHelper;

public final class UnconditionalValueHolder extends ToStringHelper {
    public UnconditionalValueHolder(int kind, boolean omitNull) {
    }
}
