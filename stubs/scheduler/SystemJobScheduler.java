// Stands in for WorkManager's delayed work tracker, which hands work to its scheduler once the delay is over.
package scheduler;

public final class SystemJobScheduler {
    public static final String TAG = "WM-DelayedWorkTracker";
    public final Scheduler delegate;

    public SystemJobScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }
}
