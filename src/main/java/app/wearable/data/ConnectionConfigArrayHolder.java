/*
 * Pairs an int value with an array of Wearable ConnectionConfiguration objects, keeping the array
 * as passed.
 */
package app.wearable.data;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionConfigArrayHolder {
    public final int value;
    public final ConnectionConfiguration[] configs;

    public ConnectionConfigArrayHolder(int value, ConnectionConfiguration[] configs) {
        this.value = value;
        this.configs = configs;
    }
}
