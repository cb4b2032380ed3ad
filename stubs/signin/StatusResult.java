// Stands in for Play services' sign-in response.
package signin;

import connection.ActionResult;
import support.AccountResponse;

public final class StatusResult {
    public final ActionResult result;
    public final AccountResponse response;

    public StatusResult(ActionResult result, AccountResponse response) {
        this.result = result;
        this.response = response;
    }
}
