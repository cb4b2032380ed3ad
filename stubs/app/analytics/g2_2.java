// Stands in for the measurement consent status, each with its one-character code.
package app.analytics;

public enum g2_2 {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    g2_2(char code) {
        this.code = code;
    }
}
