/*
 * Holds an int value with long start and end fields, all set once.
 */
package app.analytics;

public final class Progress {
    public final long start;
    public final int value;
    public final long end;

    public Progress(long start, int value, long end) {
        this.start = start;
        this.value = value;
        this.end = end;
    }
}
