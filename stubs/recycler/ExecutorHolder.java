// Stands in for AndroidX AsyncDifferConfig.Builder's shared diffing pool, made once under LOCK.
package recycler;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final Object LOCK = new Object();
    public static ExecutorService executor;
}
