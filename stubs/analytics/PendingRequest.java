// Stands in for Play services' listener notifier (and the font callback adapter merged with it): what to hand a listener.
package analytics;

public class PendingRequest {
    public final Object value;
    public final int kind;

    public PendingRequest(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Called when the listener could not be notified. */
    public void onNotifyFailed() {
    }
}
