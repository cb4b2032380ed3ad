// Stand-in for Play services' sign-in account result.
package results;

import android.content.Intent;

public final class ActionResult {
    public final int version;
    public final int statusCode;
    public final Intent intent;

    public ActionResult(int version, int statusCode, Intent intent) {
        this.version = version;
        this.statusCode = statusCode;
        this.intent = intent;
    }
}
