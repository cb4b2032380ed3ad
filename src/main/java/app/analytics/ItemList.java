/*
 * Holds a raw, untyped list of payloads in one final field and has no logic.
 */
package app.analytics;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList payloads;

    public ItemList(ArrayList payloads) {
        this.payloads = payloads;
    }
}
