/*
 * Identifies an action card for selection by reading the wrapped holder's itemId and position on
 * each comparison, so a key's value changes when its holder is rebound.
 */
package app.actions;

public final class SelectionKey {
    public final ActionViewHolder item;

    public final Long getId() {
        return this.item.itemId;
    }

    public SelectionKey(ActionViewHolder actionViewHolder) {
        this.item = actionViewHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SelectionKey) && getId().equals(((SelectionKey) obj).getId()) && this.item.getPosition() == ((SelectionKey) obj).item.getPosition();
    }

    @Override
    public final int hashCode() {
        // Positions 0 to 255 all hash to 0 and 256 to 511 to 1; equal keys share a position, so
        // they share a hash.
        return this.item.getPosition() >>> 8;
    }
}
