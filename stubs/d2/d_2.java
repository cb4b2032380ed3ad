// Stands in for AndroidX AsyncListDiffer's diff job (shrunk name d2.d_2): q = old list, r = new list, s = the
// differ. Items are matched by the diff callback's rules (profile.TypedHolder); the changes that turn the old
// list into the new one are handed to the differ's update callback on the main thread.
package d2;

import java.util.ArrayList;
import java.util.List;

import profile.TypedHolder;

import recycler.ListDiffer;

public final class d_2 implements Runnable {
    public final List q;
    public final List r;
    public final ListDiffer s;
    private final int run;

    public d_2(List oldList, List newList, ListDiffer differ, int run) {
        this.q = oldList;
        this.r = newList;
        this.s = differ;
        this.run = run;
    }

    @Override
    public void run() {
        TypedHolder callback = new TypedHolder(14, this);
        r0_2 out = s.updateCallback;
        List<Runnable> updates = new ArrayList<>();
        // Each new item takes the first unmatched old item that is the same item
        int[] match = new int[r.size()];
        boolean[] kept = new boolean[q.size()];
        for (int n = 0; n < r.size(); n++) {
            match[n] = -1;
            for (int o = 0; o < q.size() && match[n] < 0; o++) {
                if (!kept[o] && callback.areItemsTheSame(o, n)) {
                    kept[o] = true;
                    match[n] = o;
                }
            }
        }
        // rows holds, for each current position, the old index shown there (-1 for an inserted item)
        List<Integer> rows = new ArrayList<>();
        for (int o = 0; o < q.size(); o++) rows.add(o);
        for (int o = q.size() - 1; o >= 0; o--) {
            if (!kept[o]) {
                rows.remove(o);
                int at = o;
                updates.add(() -> out.d(at, 1));
            }
        }
        for (int n = 0; n < r.size(); n++) {
            int at = n;
            if (match[n] < 0) {
                rows.add(n, -1);
                updates.add(() -> out.b(at, 1));
                continue;
            }
            int from = rows.indexOf(match[n]);
            if (from != n) {
                rows.add(n, rows.remove(from));
                updates.add(() -> out.i(from, at));
            }
            if (!callback.areContentsTheSame(match[n], n)) {
                callback.checkChangePayload(match[n], n);
                updates.add(() -> out.f(at, 1));
            }
        }
        ListDiffer.MAIN_THREAD_EXECUTOR.execute(() -> s.latchList(r, updates, run));
    }
}
