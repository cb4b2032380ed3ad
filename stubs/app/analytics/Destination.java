// Stands in for the measurement upload destinations.
package app.analytics;

public enum Destination {
    SGTM_CLIENT(3);

    public final int id;

    Destination(int id) {
        this.id = id;
    }
}
