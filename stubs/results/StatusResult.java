// Stand-in for Play services' sign-in response.
package results;

import common.ConnectionResult;
import s4.BinderRequest;

public final class StatusResult {
    public final int version;
    public final ConnectionResult result;
    public final BinderRequest response;

    public StatusResult(int version, ConnectionResult result, BinderRequest response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }
}
