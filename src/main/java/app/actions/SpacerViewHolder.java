/*
 * Holds a spacer view for a recycler row and adds no state.
 */
package app.actions;

import android.view.View;

import recycler.RecyclerViewHolder;

public final class SpacerViewHolder extends RecyclerViewHolder {
    public SpacerViewHolder(View view) {
        super(view);
    }
}
