/*
 * Checks that Logger calls reach every tree planted on Logs.dispatcher that admits their priority.
 * A tag given to one call must not carry over to the next. RecordingTree keeps each admitted call
 * as "priority/tag/message", and GsonHelperTest reuses it.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import logging.LogTree;
import logging.Logs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    /**
     * Records every admitted call as one "priority/tag/message" string, with the throwable left
     * out.
     */
    static class RecordingTree extends LogTree {
        final List<String> lines = new ArrayList<>();
        final int min;

        RecordingTree(int min) {
            this.min = min;
        }

        @Override
        public boolean isLoggable(int priority) {
            // The comparison is strict: a minimum of 3 admits 4 and above, so a debug call at 3 is
            // dropped.
            return priority > min;
        }

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            lines.add(priority + "/" + tag + "/" + message);
        }
    }

    @Test
    public void callsReachEachAdmittingTreeWithTagForOneCallOnly() {
        RecordingTree all = new RecordingTree(0);
        RecordingTree aboveDebug = new RecordingTree(3);
        Logs.dispatcher.plant(all);
        Logs.dispatcher.plant(aboveDebug);
        try {
            Logger.debug("Net", "sent %s", "ping");
            Logger.error("Net", "failed");
            // This call has no tag, so it records "null" even though tagged calls came just before
            // it.
            Logger.logWithPriority(5, "untagged %d", 7);
            assertEquals(List.of("3/Net/sent ping", "6/Net/failed", "5/null/untagged 7"), all.lines);
            // Only the error (6) and the priority-5 line pass the minimum of 3, so the debug line
            // is missing here.
            assertEquals(List.of("6/Net/failed", "5/null/untagged 7"), aboveDebug.lines);
        } finally {
            Logs.dispatcher.uproot(all);
            Logs.dispatcher.uproot(aboveDebug);
        }
    }
}
