// Stand-in for Play services' reply to a service request.
package s4;

import android.os.Bundle;

import common.Feature;

public final class ResponseBundle {
    public Bundle bundle;
    public Feature[] features;
    public int version;
    public ConnectionParams connectionParams;
}
