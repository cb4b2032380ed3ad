// Stands in for the measurement consent source, each with its one-character symbol.
package h5;

public enum h_2 {
    UNSET('0'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char o;

    h_2(char symbol) {
        o = symbol;
    }
}
