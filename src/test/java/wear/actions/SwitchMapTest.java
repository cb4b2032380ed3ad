/*
 * Checks the lookup tables of ActionsSwitchMap and VolumeBrightnessSwitchMap, both indexed by
 * Actions ordinal. Each listed action must map to its 1-based position in the list in the first
 * table. In the second table, VOLUME maps to 1, BRIGHTNESS to 2, and every other listed action to
 * 0.
 */
package wear.actions;

import static org.junit.Assert.assertEquals;

import com.thewizrd.shared_resources.actions.Actions;

import org.junit.Test;

public class SwitchMapTest {
    @Test
    public void eachNamedActionHasItsCase() {
        // The position in this array sets the expected case number: BRIGHTNESS is 1, WIFI is 2,
        // and so on through TIMEDACTION at 15.
        Actions[] order = {Actions.BRIGHTNESS, Actions.WIFI, Actions.BLUETOOTH, Actions.MOBILEDATA, Actions.LOCATION,
                Actions.TORCH, Actions.LOCKSCREEN, Actions.VOLUME, Actions.DONOTDISTURB, Actions.RINGER,
                Actions.HOTSPOT, Actions.NFC, Actions.BATTERYSAVER, Actions.SLEEPTIMER, Actions.TIMEDACTION};
        int[] all = ActionsSwitchMap.$SwitchMap$com$thewizrd$shared_resources$actions$Actions;
        int[] valueMap = VolumeBrightnessSwitchMap.$SwitchMap$com$thewizrd$shared_resources$actions$Actions;
        for (int i = 0; i < order.length; i++) {
            // The action's name is the assertion message, so a failure names the action. For
            // example, WIFI must find 2 at index WIFI.ordinal().
            assertEquals(order[i].name(), i + 1, all[order[i].ordinal()]);
            // In the volume and brightness table, 0 means the action has no case.
            int expected = order[i] == Actions.VOLUME ? 1 : order[i] == Actions.BRIGHTNESS ? 2 : 0;
            assertEquals(order[i].name(), expected, valueMap[order[i].ordinal()]);
        }
    }
}
