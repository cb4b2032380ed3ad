// Stands in for the Crashlytics task that records a non-fatal exception.
package reporting;

import crashcore.CrashCore;

public final class LogExceptionTask implements Runnable {
    public final CrashCore core;
    public final Throwable throwable;

    public LogExceptionTask(CrashCore core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        core.logException(throwable);
    }
}
