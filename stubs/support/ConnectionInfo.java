// Stand-in for Play services' reply to a service request.
package support;

import android.os.Bundle;

import common.Feature;

public final class ConnectionInfo {
    public Bundle bundle;
    public Feature[] features;
    public int version;
    public ConnectionTelemetryConfiguration connectionTelemetryConfiguration;
}
