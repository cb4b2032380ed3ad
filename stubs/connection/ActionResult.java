// Stands in for Play services' connection result: 0 is success.
package connection;

public final class ActionResult {
    public final int errorCode;

    public ActionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
