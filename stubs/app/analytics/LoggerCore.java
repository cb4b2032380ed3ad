// Stands in for the measurement logger: writes "message: arg1, arg2, arg3" to logcat under "FA"
// and keeps the lines.
package app.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LoggerCore extends Component {
    public final EventLogger events = new EventLogger(this, Log.ERROR, false, false);
    public final EventLogger statusEvents = new EventLogger(this, Log.WARN, false, false);
    public final List<String> lines = new ArrayList<>();

    public void log(int priority, boolean debug, boolean forceLog, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder line = new StringBuilder(message);
        String separator = ": ";
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg != null) {
                line.append(separator).append(arg);
                separator = ", ";
            }
        }
        synchronized (lines) {
            lines.add(line.toString());
        }
        Log.println(priority, "FA", line.toString());
    }
}
