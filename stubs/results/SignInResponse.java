// Stand-in for Play services' sign-in response.
package results;

import common.ConnectionResult;
import support.ResolveAccountResponse;

public final class SignInResponse {
    public final int version;
    public final ConnectionResult result;
    public final ResolveAccountResponse response;

    public SignInResponse(int version, ConnectionResult result, ResolveAccountResponse response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }
}
