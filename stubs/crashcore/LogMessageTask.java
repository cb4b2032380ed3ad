// Stands in for the Crashlytics task that writes one log line.
package crashcore;

public final class LogMessageTask implements Runnable {
    public final CrashCore core;
    public final long time;
    public final String message;

    public LogMessageTask(CrashCore core, long time, String message, int kind) {
        this.core = core;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        core.writeToLog(time, message);
    }
}
