// Stands in for a deferred Crashlytics component: handlers run at once when the component is
// present, else they wait until it is provided.
package registry;

import java.util.ArrayList;
import java.util.List;

public final class CrashlyticsListenerRegistry {
    public interface Handler {
        void handle(Object component);
    }

    public Object component;
    public final List<Handler> pending = new ArrayList<>();

    public void register(Handler handler) {
        Object present;
        synchronized (this) {
            present = component;
            if (present == null) {
                pending.add(handler);
                return;
            }
        }
        handler.handle(present);
    }

    public void provide(Object component) {
        List<Handler> waiting;
        synchronized (this) {
            this.component = component;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Handler handler : waiting) {
            handler.handle(component);
        }
    }
}
