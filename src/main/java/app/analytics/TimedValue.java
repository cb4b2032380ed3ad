/*
 * Holds an int value with a long time and a name, all final.
 */
package app.analytics;

public final class TimedValue {
    public final int value;
    public final long time;
    public final String name;

    public TimedValue(int value, long time, String name) {
        this.value = value;
        this.time = time;
        this.name = name;
    }
}
