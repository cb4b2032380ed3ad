// Stands in for Play services' preconditions.
package support;

public final class Validation {
    private Validation() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
