// Stands in for the Crashlytics workers: each worker runs its submitted tasks in order on one
// daemon thread.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {
    public final ExecutorService common = worker();
    public final ExecutorService backgroundWorker = worker();

    private static ExecutorService worker() {
        return Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "crash-worker");
            thread.setDaemon(true);
            return thread;
        });
    }
}
