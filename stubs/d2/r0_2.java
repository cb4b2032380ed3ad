// Stands in for AndroidX ListUpdateCallback (shrunk names): b = inserted, d = removed, f = changed, i = moved.
package d2;

public interface r0_2 {
    void b(int position, int count);

    void d(int position, int count);

    void f(int position, int count);

    void i(int fromPosition, int toPosition);
}
