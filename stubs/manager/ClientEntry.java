// Stands in for Play services' per-API client holder, told when its connection fails.
package manager;

import common.ConnectionResult;

public interface ClientEntry {
    void onConnectionFailed(ConnectionResult result, Exception error);
}
