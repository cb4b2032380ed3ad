// Stand-in for the transport runtime's time window value: start and end in milliseconds.
package d4;

public final class g_2 {
    public final long a;
    public final long b;

    public g_2(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
