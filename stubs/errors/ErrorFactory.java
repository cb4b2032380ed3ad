// Stand-in for the encoders library's error helper: builds the unchecked exception an encoder throws.
package errors;

public final class ErrorFactory {
    public static RuntimeException create(Object value) {
        return new UnsupportedOperationException("Encoding is not supported for " + value);
    }
}
