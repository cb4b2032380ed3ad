// Stand-in for the transport runtime's global metrics value: the storage metrics.
package d4;

public final class b_2 {
    public final f_2 a;

    public b_2(f_2 storageMetrics) {
        this.a = storageMetrics;
    }
}
