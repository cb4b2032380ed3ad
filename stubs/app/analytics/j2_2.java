// Stands in for the measurement consent status lookup: the status with a given one-character code.
package app.analytics;

public final class j2_2 {
    private j2_2() {
    }

    /** The status whose code is {@code code}; an unknown code is UNINITIALIZED. */
    public static g2_2 e(char code) {
        for (g2_2 status : g2_2.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return g2_2.UNINITIALIZED;
    }
}
