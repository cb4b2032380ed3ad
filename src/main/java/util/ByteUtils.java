package util;

import java.nio.charset.StandardCharsets;

/** Byte conversions for the payloads sent to the watch. */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] stringToBytes(String value) {
        // Always UTF-8, the same charset ActionsHandler uses to decode requests.
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
