/*
 * Forwards log calls to a crash reporter taken from the default app instance. Each message sets
 * custom keys for priority, message and, when present, tag. It also adds a breadcrumb line stamped
 * with elapsed time and records any throwable. All of these go as tasks on the reporter's common
 * worker. isLoggable decides which priorities are accepted; log itself does not check priority.
 */
package app.util;

import android.util.Log;

import appcore.AppInstance;

import crash.CrashReporter;

import crashcore.CrashCore;
import crashcore.LogMessageTask;

import kotlin.jvm.internal.Intrinsics;

import logging.LogTree;

import reporting.LogExceptionTask;

import tasks.SetCustomKeyTask;

public final class CrashlyticsTree extends LogTree {
    public final CrashReporter crashlytics;

    public CrashlyticsTree() {
        AppInstance app = AppInstance.getDefault();
        app.ensureAvailable();
        CrashReporter reporter = (CrashReporter) app.components.get(CrashReporter.class);
        // A missing reporter fails construction at once instead of leaving a null field for log to
        // hit later.
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        this.crashlytics = reporter;
    }

    @Override
    public final boolean isLoggable(int priority) {
        // Only priorities above debug are forwarded: info, warn, error and assert reach the
        // reporter.
        return priority > Log.DEBUG;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        CrashReporter reporter = this.crashlytics;
        Intrinsics.checkNotNullParameter(message, "message");
        // Exceptions while building or queuing the tasks are caught and written to Android's log,
        // so they do not reach the caller.
        try {
            // Maps Android priorities to level names; any other value, including debug, is
            // labelled "DEBUG".
            String level = priority != Log.VERBOSE ? priority != Log.INFO ? priority != Log.WARN ? priority != Log.ERROR ? priority != Log.ASSERT ? "DEBUG" : "ASSERT" : "ERROR" : "WARN" : "INFO" : "VERBOSE";
            CrashCore core = reporter.core;
            // Keys are overwritten per call and hold only the latest message's values. A later
            // message without a tag leaves the previous tag key in place.
            core.workers.common.submit(new SetCustomKeyTask(core, "priority", level, 1));
            if (tag != null) {
                core.workers.common.submit(new SetCustomKeyTask(core, "tag", tag, 1));
            }
            core.workers.common.submit(new SetCustomKeyTask(core, "message", message, 1));
            if (tag == null) {
                String prefix = level.concat(" | ");
                // E.g. WARN with message "disk full" and no tag gives "WARN | disk full"; with tag
                // "Sync" the other branch gives "WARN | Sync: disk full".
                String line = prefix.concat(message);
                // The timestamp is relative: milliseconds elapsed since core.startTime.
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new LogMessageTask(core, elapsed, line, 0));
            } else {
                String line = level.concat(" | ").concat(tag).concat(": ").concat(message);
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new LogMessageTask(core, elapsed, line, 0));
            }
            if (throwable != null) {
                // The exception task is queued last, after this message's keys and breadcrumb.
                core.workers.common.submit(new LogExceptionTask(core, throwable));
            }
        } catch (Exception e) {
            Log.e("b", "Error while logging : " + e);
        }
    }
}
