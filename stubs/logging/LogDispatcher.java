// Stands in for Timber's Forest: hands each log call to every planted tree that admits its priority.
package logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogDispatcher {
    private final List<LogTree> trees = new CopyOnWriteArrayList<>();
    private final ThreadLocal<String> nextTag = new ThreadLocal<>();

    public void plant(LogTree tree) {
        trees.add(tree);
    }

    public void uproot(LogTree tree) {
        trees.remove(tree);
    }

    /** Sets the tag of the next log call on this thread only. */
    public void tag(String tag) {
        nextTag.set(tag);
    }

    public void log(int priority, Throwable t, String message, Object... args) {
        String tag = nextTag.get();
        nextTag.remove();
        if (message != null && args != null && args.length > 0) {
            message = String.format(message, args);
        }
        if (t != null) {
            // Log.getStackTraceString gives an empty trace for UnknownHostException, which
            // Timber's own trace keeps.
            String trace = Log.getStackTraceString(t);
            message = message == null || message.isEmpty() ? trace : message + "\n" + trace;
        }
        if (message == null) {
            return;
        }
        for (LogTree tree : trees) {
            if (tree.isLoggable(priority)) {
                tree.log(priority, tag, message, t);
            }
        }
    }

    public void logMessage(int priority, String message, Object... args) {
        log(priority, null, message, args);
    }

    public void logError(Throwable t) {
        log(Log.ERROR, t, null);
    }
}
