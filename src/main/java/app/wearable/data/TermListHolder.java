/*
 * Pairs an int with a raw ArrayList; both fields are final and set only by the constructor.
 */
package app.wearable.data;

import java.util.ArrayList;

public final class TermListHolder {
    public final int value;
    public final ArrayList terms;

    public TermListHolder(int value, ArrayList terms) {
        this.value = value;
        this.terms = terms;
    }
}
