/*
 * Pairs an int value with one SettingsHolder.
 */
package app.wearable.data;

public final class ConnectionHolder {
    public final int value;
    public final SettingsHolder settings;

    public ConnectionHolder(int value, SettingsHolder settings) {
        this.value = value;
        this.settings = settings;
    }
}
