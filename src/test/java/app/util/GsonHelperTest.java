/*
 * Checks that GsonHelper turns every Action subtype into JSON and back without losing its concrete
 * class or any field, including a TimedAction that wraps another action and an EnumMap of timed
 * actions written and read through TimedActionsMapToken. A second test feeds it an unknown type
 * and broken JSON, and expects null plus one logged line for each failure. It records the log
 * through LoggerTest's RecordingTree, planted on the shared Logs.dispatcher.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import com.thewizrd.shared_resources.actions.*;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import logging.Logs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import wear.actions.TimedActionsMapToken;

@RunWith(RobolectricTestRunner.class)
public class GsonHelperTest {
    @Test
    public void everyActionAndTimedActionMapRoundTrip() {
        ToggleAction toggle = new ToggleAction(Actions.WIFI, true);
        // A status other than the default must survive the round trip, or the second JSON string
        // would differ from the first.
        toggle.setActionStatus(ActionStatus.REMOTE_FAILURE);
        List<Action> actions = List.of(toggle, new ValueAction(Actions.BRIGHTNESS, 40),
                new NormalAction(Actions.LOCKSCREEN), new MultiChoiceAction(Actions.RINGER, 2),
                new VolumeAction(5, AudioStreamType.ALARM), new TimedAction(1234L, new ToggleAction(Actions.TORCH, false)));
        // Each action must come back as the same class, and writing it again must give
        // byte-identical JSON, so no field is dropped or reordered.
        for (Action action : actions) {
            String json = GsonHelper.toJsonOrNull(action, Action.class);
            Action back = GsonHelper.fromJson(Action.class, json);
            assertEquals(action.getClass(), back.getClass());
            assertEquals(json, GsonHelper.toJsonOrNull(back, Action.class));
        }

        Map<Actions, TimedAction> map = new EnumMap<>(Actions.class);
        map.put(Actions.VOLUME, new TimedAction(99L, new VolumeAction(3, AudioStreamType.MUSIC)));
        // The token gives the full generic Map type, so the writer sees the TimedAction values and
        // their nested actions, not a raw Map.
        Type type = new TimedActionsMapToken().getType();
        String json = GsonHelper.toJsonOrNull(map, type);
        Map<Actions, ? extends TimedAction> back = GsonHelper.gson.fromJson(json, new TimedActionsMapToken());
        assertEquals(map.keySet(), back.keySet());
        // The nested action inside the TimedAction must come back as a VolumeAction with its own
        // stream type, not just as an Action.
        VolumeAction inner = (VolumeAction) back.get(Actions.VOLUME).getAction();
        assertEquals(AudioStreamType.MUSIC, inner.getStreamType());
        assertEquals(json, GsonHelper.toJsonOrNull(back, type));
    }

    @Test
    public void badJsonGivesNullAndIsLogged() {
        // A minimum of 0 admits every priority, so both failures are recorded.
        LoggerTest.RecordingTree tree = new LoggerTest.RecordingTree(0);
        Logs.dispatcher.plant(tree);
        try {
            assertNull(GsonHelper.fromJson(Action.class, "{\"type\":\"NoSuchAction\"}"));
            assertNull(GsonHelper.fromJson(Action.class, "{not json"));
            assertEquals(2, tree.lines.size());
            // The first line has priority 6 (Log.ERROR), no tag, and a message starting with the
            // Gson exception class.
            assertTrue(tree.lines.get(0).startsWith("6/null/com.google.gson.JsonParseException"));
        } finally {
            // The dispatcher is static and shared, so the tree is removed even when an assertion
            // fails.
            Logs.dispatcher.uproot(tree);
        }
    }
}
