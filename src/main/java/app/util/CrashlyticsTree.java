package app.util;

import android.util.Log;

import appcore.AppInstance;

import crash.CrashReporter;

import crashcore.CrashCore;
import crashcore.LogMessageTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;

import logging.LogTree;

import reporting.RolloutUpdateTask;

import tasks.SetCustomKeyTask;

public final class CrashlyticsTree extends LogTree {
    public final CrashReporter crashlytics;

    /**
     * Throws NullPointerException when the default app instance has no CrashReporter component.
     */
    public CrashlyticsTree() {
        AppInstance app = AppInstance.getDefault();
        app.ensureAvailable();
        CrashReporter reporter = (CrashReporter) app.components.get(CrashReporter.class);
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        this.crashlytics = reporter;
    }

    @Override
    public final boolean isLoggable(int priority) {
        // Only priorities above 3 are forwarded, so with Android levels info, warn, error and
        // assert reach the reporter and debug does not.
        return priority > 3;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        CrashReporter reporter = this.crashlytics;
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            // Maps Android priorities 2 and 4 to 7 to level names; any other value, including 3,
            // is labelled "DEBUG".
            String level = priority != 2 ? priority != 4 ? priority != 5 ? priority != 6 ? priority != 7 ? "DEBUG" : "ASSERT" : "ERROR" : "WARN" : "INFO" : "VERBOSE";
            CrashCore core = reporter.core;
            CrashCore core2 = reporter.core;
            core.workers.common.submit(new SetCustomKeyTask(core, "priority", level, 1));
            if (!(tag == null)) {
                core2.workers.common.submit(new SetCustomKeyTask(core2, "tag", tag, 1));
            }
            core2.workers.common.submit(new SetCustomKeyTask(core2, "message", message, 1));
            // Without a tag the line reads "LEVEL | message"; with one it reads "LEVEL | tag:
            // message", e.g. "WARN | Net: timeout".
            if (tag == null) {
                String prefix = level.concat(" | ");
                String line = prefix.concat(message);
                // The timestamp is relative: milliseconds elapsed since core2.startTime.
                long elapsed = System.currentTimeMillis() - core2.startTime;
                core2.workers.common.submit(new LogMessageTask(core2, elapsed, line, 0));
            } else {
                String line = level.concat(" | ").concat(tag).concat(": ").concat(message);
                long elapsed = System.currentTimeMillis() - core2.startTime;
                core2.workers.common.submit(new LogMessageTask(core2, elapsed, line, 0));
            }
            if (throwable != null) {
                Map map = Collections.EMPTY_MAP;
                core2.workers.common.submit(new RolloutUpdateTask(core2, throwable));
            }
        } catch (Exception e) {
            Log.e("b", "Error while logging : " + e);
        }
    }
}
