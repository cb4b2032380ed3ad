// Stands in for Timber's Tree (an AAR, and called here under other names): one destination for log calls.
package logging;

public abstract class LogTree {
    /** Whether calls at this priority reach this tree; all do unless a tree says otherwise. */
    public boolean isLoggable(int priority) {
        return true;
    }

    public abstract void log(int priority, String tag, String message, Throwable t);
}
