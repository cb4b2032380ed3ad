/*
 * Pairs an int value with one ConfigObjectHolder.
 */
package app.wearable.data;

public final class ConfigHolder {
    public final int value;
    public final ConfigObjectHolder config;

    public ConfigHolder(int value, ConfigObjectHolder config) {
        this.value = value;
        this.config = config;
    }
}
