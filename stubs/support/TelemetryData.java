// Stand-in for Play services' list of client call records.
package support;

import java.util.ArrayList;

public final class TelemetryData {
    public final int telemetryConfigVersion;
    public final ArrayList telemetryErrors;

    public TelemetryData(int telemetryConfigVersion, ArrayList telemetryErrors) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.telemetryErrors = telemetryErrors;
    }
}
