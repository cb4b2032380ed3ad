// Stands in for the Crashlytics core: keeps custom keys, log lines with their relative times and
// recorded exceptions, written by tasks on its workers.
package crashcore;

import workers.WorkerPool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashCore {
    public final WorkerPool workers;
    public final long startTime = System.currentTimeMillis();
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    /** Log lines as "time message", time in ms since startTime. */
    public final List<String> logLines = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    public CrashCore(WorkerPool workers) {
        this.workers = workers;
    }

    /**
     * This stub sets no limits, unlike Crashlytics, which keeps at most 64 keys and cuts longer
     * values to 1024 characters.
     */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void writeToLog(long time, String message) {
        logLines.add(time + " " + message);
    }

    public synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
