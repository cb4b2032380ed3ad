// Stand-in for Play services' sign-in response.
package results;

import o4.ActionResult;
import s4.BinderRequest;

public final class StatusResult {
    public final int version;
    public final ActionResult result;
    public final BinderRequest response;

    public StatusResult(int version, ActionResult result, BinderRequest response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }
}
