// Stands in for Crashlytics' rollout constants: the JSON encoder of stored rollout assignments,
// which the code reads but never encodes through, so none is built here.
package rollouts;

import profile.TypedHolder;

public final class CrashlyticsConstants {
    public static final TypedHolder holder = null;

    private CrashlyticsConstants() {
    }
}
