// Stands in for the measurement consent types; a consent record keeps one source per type, in this order.
package app.analytics;

public enum i2_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
