// Stands in for AndroidX RecyclerView with a vertical LinearLayoutManager and a ConcatAdapter: it shows the
// rows of its adapters one after another and lays them out again whenever an adapter announces a change.
package recycler;

import android.content.Context;
import android.widget.LinearLayout;

public class RecyclerListView extends LinearLayout implements RecyclerAdapter.Observer {
    private RecyclerAdapter[] adapters = {};

    public RecyclerListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdapters(RecyclerAdapter... adapters) {
        for (RecyclerAdapter adapter : this.adapters) adapter.observers.remove(this);
        this.adapters = adapters;
        for (RecyclerAdapter adapter : adapters) adapter.observers.add(this);
        layoutRows();
    }

    /** Makes, binds and adds one holder per item, setting its position and stable id first. */
    private void layoutRows() {
        // Every notice makes and binds new holders for all rows, while RecyclerView reuses holders
        // and updates only what changed.
        removeAllViews();
        for (RecyclerAdapter adapter : adapters) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                RecyclerViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                holder.position = position;
                holder.itemId = adapter.hasStableIds() ? adapter.getItemId(position) : RecyclerViewHolder.NO_ID;
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        layoutRows();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        layoutRows();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        layoutRows();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        layoutRows();
    }
}
