// Stand-in for Play services' connection parameters.
package support;

import android.os.Parcelable;
import app.wearable.data.ParcelCreatorDispatch;

public final class ConnectionTelemetryConfiguration {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ParcelCreatorDispatch(21);
    public final RootTelemetryConfiguration options;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] firstIds;
    public final int count;
    public final int[] secondIds;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration options, boolean firstFlag, boolean secondFlag, int[] firstIds, int count, int[] secondIds) {
        this.options = options;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstIds = firstIds;
        this.count = count;
        this.secondIds = secondIds;
    }
}
