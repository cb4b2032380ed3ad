/*
 * Holds one action card and its bindings, with the card root as the item view; the SelectionKey it
 * creates reads this holder's id and position live.
 */
package app.actions;

import com.google.android.material.card.MaterialCardView;

import app.metrics.ActionItemBinding;

import recycler.RecyclerViewHolder;

public final class ActionViewHolder extends RecyclerViewHolder {
    public final ActionItemBinding binding;
    public final SelectionKey key;

    public ActionViewHolder(ActionItemBinding actionItemBinding) {
        super((MaterialCardView) actionItemBinding.root);
        this.binding = actionItemBinding;
        this.key = new SelectionKey(this);
    }
}
