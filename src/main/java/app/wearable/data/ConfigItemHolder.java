/*
 * Pairs an int value with a ConfigObjectHolder, the same shape as ConfigHolder.
 */
package app.wearable.data;

public final class ConfigItemHolder {
    public final int value;
    public final ConfigObjectHolder config;

    public ConfigItemHolder(int value, ConfigObjectHolder config) {
        this.value = value;
        this.config = config;
    }
}
