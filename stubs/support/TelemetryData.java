// Stand-in for Play services' list of client call records.
package support;

import java.util.ArrayList;

public final class TelemetryData {
    public final int version;
    public final ArrayList list;

    public TelemetryData(int version, ArrayList list) {
        this.version = version;
        this.list = list;
    }
}
