// Stands in for AndroidX ListAdapter's list listener: it hands the differ's list changes to the adapter's
// onCurrentListChanged, which does nothing unless the adapter overrides it (the list adapter here does not).
package recycler;

import java.util.List;

public final class ListDiffCallback {
    public final RecyclerAdapter adapter;

    public ListDiffCallback(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCurrentListChanged(List previousList, List currentList) {
    }
}
