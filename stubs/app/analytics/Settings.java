// Stands in for the measurement service's stored settings, among them a stored bundle.
package app.analytics;

import android.os.Bundle;

public final class Settings extends Component {
    public final StoredBundle bundles = new StoredBundle();

    public static final class StoredBundle {
        public final Bundle stored = new Bundle();

        public Bundle toBundle() {
            return new Bundle(stored);
        }
    }
}
