/*
 * Checks that the planted logging tree forwards messages at INFO and above to the crash reporter's
 * core, and drops DEBUG. Forwarded messages show up as custom keys, log lines and recorded
 * exceptions. The core is fetched from the default app instance's components. Before each group of
 * assertions the test submits an empty task to the core's common worker and waits on it, so the
 * assertions run after that worker has taken the task.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import appcore.AppInstance;

import crash.CrashReporter;
import crashcore.CrashCore;

import java.util.List;

import logging.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTreeTest {
    /**
     * Returns the newest log line. It throws if the list is empty.
     */
    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    @Test
    public void plantedTreeForwardsInfoAndAbove() throws Exception {
        CrashCore core = ((CrashReporter) AppInstance.getDefault().components.get(CrashReporter.class)).core;

        // Format arguments are applied before forwarding, so "timeout %d" with 5 becomes "timeout
        // 5".
        Logger.info("Net", "timeout %d", 5);
        core.workers.common.submit(() -> { }).get();
        assertEquals("INFO", core.customKeys.get("priority"));
        assertEquals("Net", core.customKeys.get("tag"));
        assertEquals("timeout 5", core.customKeys.get("message"));
        assertTrue(last(core.logLines).endsWith(" INFO | Net: timeout 5"));

        // Priority 5 is logged as WARN. Without a tag, the line has no "tag:" prefix.
        Logs.dispatcher.logMessage(5, "no tag");
        core.workers.common.submit(() -> { }).get();
        assertEquals("WARN", core.customKeys.get("priority"));
        assertTrue(last(core.logLines).endsWith(" WARN | no tag"));

        Throwable failure = new IllegalStateException("boom");
        // The throwable becomes the latest recorded exception, and the message is logged at ERROR.
        Logger.errorWithThrowable("Net", failure, "failed");
        Logger.debug("Net", "hidden");
        core.workers.common.submit(() -> { }).get();
        assertSame(failure, core.exceptions.get(core.exceptions.size() - 1));
        assertTrue(last(core.logLines).contains(" ERROR | Net: failed"));
        // The debug message appears in no log line.
        assertFalse(String.join("\n", core.logLines).contains("hidden"));
    }
}
