// Stands in for the measurement API object that hands blocking requests to its service.
package app.analytics;

public final class OwnerHolder {
    public final AnalyticsService service;

    public OwnerHolder(AnalyticsService service) {
        this.service = service;
    }
}
