// Stand-in for Play services' reply to a service request.
package s4;

import android.os.Bundle;

import o4.VersionedFeature;

public final class ResponseBundle {
    public Bundle bundle;
    public VersionedFeature[] features;
    public int version;
    public ConnectionParams connectionParams;
}
