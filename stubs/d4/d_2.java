// Stand-in for the transport runtime's dropped-events value: how many, and why.
package d4;

public final class d_2 {
    public final long a;
    public final Object b;

    public d_2(long eventsDroppedCount, Object reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
