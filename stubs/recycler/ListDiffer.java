// Stands in for AndroidX AsyncListDiffer: holds the current list; a new list is diffed on
// the config's background executor and the changes are handed to the update callback on the main thread.
package recycler;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;


public final class ListDiffer {
    public static final Executor MAIN_THREAD_EXECUTOR = new Handler(Looper.getMainLooper())::post;

    public final ListUpdateCallback updateCallback;
    public final AsyncDifferConfig config;
    public List currentList = Collections.emptyList();
    public final List<ListDiffCallback> listeners = new CopyOnWriteArrayList<>();
    private int generation;

    public ListDiffer(ListUpdateCallback updateCallback, AsyncDifferConfig config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    public void submitList(List newList) {
        int run = ++generation;
        List previous = currentList;
        if (newList == previous) {
            return;
        }
        // Empty lists skip the diff here, while AndroidX skips it only for a null new list or
        // before any list.
        if (newList == null || newList.isEmpty() || previous.isEmpty()) {
            // Nothing to diff: the old rows all go and the new rows all come, at once
            currentList = newList == null ? Collections.emptyList() : Collections.unmodifiableList(newList);
            if (!previous.isEmpty()) updateCallback.onRemoved(0, previous.size());
            if (!currentList.isEmpty()) updateCallback.onInserted(0, currentList.size());
            for (ListDiffCallback listener : listeners) listener.onCurrentListChanged(previous, currentList);
            return;
        }
        config.backgroundExecutor.execute(new ListDiffJob(previous, newList, this, run));
    }

    /** On the main thread: takes the diffed list unless a newer one was submitted meanwhile. */
    public void latchList(List newList, List<Runnable> updates, int run) {
        if (run != generation) {
            return;
        }
        List previous = currentList;
        currentList = Collections.unmodifiableList(newList);
        for (Runnable update : updates) update.run();
        for (ListDiffCallback listener : listeners) listener.onCurrentListChanged(previous, currentList);
    }
}
