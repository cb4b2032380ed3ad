// Stands in for Play services' per-API client holder, told when its connection fails.
package manager;

import o4.ActionResult;

public interface ClientEntry {
    void onConnectionFailed(ActionResult result, Exception error);
}
