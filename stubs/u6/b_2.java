// Stand-in for Material's math helper (renamed u6.b): clamps a value into a range.
package u6;

public final class b_2 {
    public static int b(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
