/*
 * Pairs an int value with a single Wearable ConnectionConfiguration.
 */
package app.wearable.data;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionConfigHolder {
    public final int value;
    public final ConnectionConfiguration config;

    public ConnectionConfigHolder(int value, ConnectionConfiguration config) {
        this.value = value;
        this.config = config;
    }
}
