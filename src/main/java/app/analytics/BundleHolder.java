/*
 * Wraps one Bundle in a final field and has no logic of its own.
 */
package app.analytics;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
