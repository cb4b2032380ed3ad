// Stands in for the measurement service binder that answers through its measurement core.
package app.analytics;

public final class AppWrapper {
    public final AppMeasurement measurement;

    public AppWrapper(AppMeasurement measurement) {
        this.measurement = measurement;
    }
}
