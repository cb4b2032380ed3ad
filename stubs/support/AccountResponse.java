// Stands in for Play services' resolved-account response.
package support;

import android.os.IBinder;

import connection.ActionResult;

public final class AccountResponse {
    public final ActionResult result;
    public final IBinder binder;

    public AccountResponse(ActionResult result, IBinder binder) {
        this.result = result;
        this.binder = binder;
    }
}
