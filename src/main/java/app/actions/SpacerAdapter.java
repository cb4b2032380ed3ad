/*
 * Supplies a single blank row, built as a Space that fills the parent's width and takes the height
 * given to the constructor, in pixels.
 */
package app.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.thewizrd.simplewear.R;

import recycler.RecyclerAdapter;
import recycler.RecyclerLayoutParams;
import recycler.RecyclerViewHolder;

public final class SpacerAdapter extends RecyclerAdapter {
    public final int itemHeight;

    public SpacerAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
        // Ids are stable, and the one row always reports the same constant id.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        return 2131296761L;
    }

    @Override
    public final int getItemViewType(int position) {
        return R.id.spacer;
    }

    /**
     * A Space has no content, so binding has nothing to set.
     */
    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new Space(parent.getContext());
        view.setLayoutParams(new RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
        return new SpacerViewHolder(view);
    }
}
