// Stands in for AndroidX AsyncListDiffer's diff job over the old list, the new list and the differ. Items are
// matched by the diff callback's rules (profile.TypedHolder); the changes that turn the old list into the new one
// are handed to the differ's update callback on the main thread.
package recycler;

import java.util.ArrayList;
import java.util.List;

import profile.TypedHolder;

public final class ListDiffJob implements Runnable {
    public final List oldList;
    public final List newList;
    public final ListDiffer differ;
    private final int run;

    public ListDiffJob(List oldList, List newList, ListDiffer differ, int run) {
        this.oldList = oldList;
        this.newList = newList;
        this.differ = differ;
        this.run = run;
    }

    @Override
    public void run() {
        // Items are paired greedily rather than by DiffUtil's shortest diff, so reported changes
        // can differ from AndroidX's.
        TypedHolder callback = new TypedHolder(14, this);
        ListUpdateCallback out = differ.updateCallback;
        List<Runnable> updates = new ArrayList<>();
        // Each new item takes the first unmatched old item that is the same item
        int[] match = new int[newList.size()];
        boolean[] kept = new boolean[oldList.size()];
        for (int n = 0; n < newList.size(); n++) {
            match[n] = -1;
            for (int o = 0; o < oldList.size() && match[n] < 0; o++) {
                if (!kept[o] && callback.areItemsTheSame(o, n)) {
                    kept[o] = true;
                    match[n] = o;
                }
            }
        }
        // rows holds, for each current position, the old index shown there (-1 for an inserted item)
        List<Integer> rows = new ArrayList<>();
        for (int o = 0; o < oldList.size(); o++) rows.add(o);
        for (int o = oldList.size() - 1; o >= 0; o--) {
            if (!kept[o]) {
                rows.remove(o);
                int at = o;
                updates.add(() -> out.onRemoved(at, 1));
            }
        }
        for (int n = 0; n < newList.size(); n++) {
            int at = n;
            if (match[n] < 0) {
                rows.add(n, -1);
                updates.add(() -> out.onInserted(at, 1));
                continue;
            }
            int from = rows.indexOf(match[n]);
            if (from != n) {
                rows.add(n, rows.remove(from));
                updates.add(() -> out.onMoved(from, at));
            }
            if (!callback.areContentsTheSame(match[n], n)) {
                // The payload is dropped, while AndroidX passes it to onChanged.
                callback.checkChangePayload(match[n], n);
                updates.add(() -> out.onChanged(at, 1));
            }
        }
        ListDiffer.MAIN_THREAD_EXECUTOR.execute(() -> differ.latchList(newList, updates, run));
    }
}
