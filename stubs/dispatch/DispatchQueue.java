// Stands in for kotlinx-coroutines' limited-parallelism dispatcher: queued blocks run on at most
// `parallelism` workers of the underlying dispatcher, each worker an app.uri.ListenerTask.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.uri.ListenerTask;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchQueue extends CoroutineDispatcher {
    public static final AtomicIntegerFieldUpdater<DispatchQueue> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(DispatchQueue.class, "workers");
    private volatile int workers;
    public final CoroutineDispatcher dispatcher;
    public final Object lock = new Object();
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public DispatchQueue(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        synchronized (lock) {
            if (workers >= parallelism) {
                return;
            }
            runningWorkers.incrementAndGet(this);
        }
        Runnable task = nextTask();
        if (task != null) {
            DispatchQueueUpdater.dispatch(dispatcher, this, new ListenerTask(this, 14, task));
        }
    }

    /** The next queued block, or null after giving up this worker's slot when none is left. */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (lock) {
                runningWorkers.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                runningWorkers.incrementAndGet(this);
            }
        }
    }
}
