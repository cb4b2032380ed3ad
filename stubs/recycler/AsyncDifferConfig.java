// Stands in for AndroidX AsyncDifferConfig: the background executor the differ diffs on and the item callback.
package recycler;

import java.util.concurrent.Executor;

import diff.ItemDiffCallback;

public final class AsyncDifferConfig {
    public final Executor backgroundExecutor;
    public final int kind;
    public final ItemDiffCallback diffCallback;

    public AsyncDifferConfig(Executor backgroundExecutor, int kind, ItemDiffCallback diffCallback) {
        this.backgroundExecutor = backgroundExecutor;
        this.kind = kind;
        this.diffCallback = diffCallback;
    }
}
