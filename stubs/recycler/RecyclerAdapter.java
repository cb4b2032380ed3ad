// Stands in for AndroidX RecyclerView.Adapter: items, view types, stable ids and the
// change notices it sends to its observers.
package recycler;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter {
    /** Told of each change the adapter announces (RecyclerView.AdapterDataObserver). */
    public interface Observer {
        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);

        void onItemMoved(int fromPosition, int toPosition);

        void onItemRangeChanged(int positionStart, int itemCount, Object payload);
    }

    public final List<Observer> observers = new ArrayList<>();
    private boolean hasStableIds;

    public abstract int getItemCount();

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public long getItemId(int position) {
        return RecyclerViewHolder.NO_ID;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * RecyclerView.Adapter throws IllegalStateException when observers are registered, but this
     * stub changes the flag at any time.
     */
    public void setHasStableIds(boolean hasStableIds) {
        this.hasStableIds = hasStableIds;
    }

    public final boolean hasStableIds() {
        return hasStableIds;
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (Observer observer : observers) observer.onItemRangeInserted(positionStart, itemCount);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (Observer observer : observers) observer.onItemRangeRemoved(positionStart, itemCount);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        for (Observer observer : observers) observer.onItemMoved(fromPosition, toPosition);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (Observer observer : observers) observer.onItemRangeChanged(positionStart, itemCount, payload);
    }
}
