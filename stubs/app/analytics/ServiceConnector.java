// Stands in for the measurement service connection: runs tasks once the remote service is bound,
// queues them before, and builds the app metadata sent along.
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class ServiceConnector extends Component {
    public final Object service;
    public RemoteService remote;
    public final List<Runnable> pending = new ArrayList<>();
    public int sent;
    private final Thread worker = Thread.currentThread();

    public ServiceConnector(AnalyticsService service) {
        this.service = service;
    }

    public void dispatch(Runnable task) {
        if (remote != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public void sendPending() {
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void onSent() {
        sent++;
    }

    public void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void ensureReady() {
        check(this);
    }

    public SyncSettings createSyncSettings(boolean unused) {
        AnalyticsService owner = (AnalyticsService) service;
        return new SyncSettings(owner.getIdentity().getAppId(), null, null, null, 0, 0, null, true, false, Integer.MIN_VALUE, null, 0, 0, true,
                false, null, 0, null, "", "", null, false, 0, 100, owner.consent, 0, 0, null, "", 0, 0);
    }
}
