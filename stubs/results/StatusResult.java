// Stand-in for Play services' sign-in response.
package results;

import common.ConnectionResult;
import support.ResolveAccountResponse;

public final class StatusResult {
    public final int version;
    public final ConnectionResult result;
    public final ResolveAccountResponse response;

    public StatusResult(int version, ConnectionResult result, ResolveAccountResponse response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }
}
