/*
 * Builds what one list row shows for an action. The action's type picks a title string and an icon
 * drawable; the default branch, which only TIMEDACTION reaches, gives the timed-action pair. The
 * title is resolved at once through the context in SharedDependencies. App.onCreate sets that
 * context, so a model built before then fails. Only toggle actions get on or off state text.
 */
package display;

import android.content.Context;

import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.ToggleAction;
import com.thewizrd.simplewear.R;

import shared.SharedDependencies;

/** What a row shows for an action: its name, its state text (0 for none) and its icon. */
public final class ActionDisplayModel {
    /**
     * Already resolved text, unlike the two resource ids beside it.
     */
    public final CharSequence title;
    public final int stateRes;
    public final int iconRes;

    public ActionDisplayModel(Action action) {
        int titleRes;
        // Every case assigns both titleRes and the final iconRes, which Java requires before
        // either is used.
        switch (action.getActionType()) {
            case BRIGHTNESS: titleRes = R.string.action_brightness; iconRes = R.drawable.ic_action_brightness; break;
            case WIFI: titleRes = R.string.action_wifi; iconRes = R.drawable.ic_action_wifi; break;
            case BLUETOOTH: titleRes = R.string.action_bluetooth; iconRes = R.drawable.ic_action_bluetooth; break;
            case MOBILEDATA: titleRes = R.string.action_mobiledata; iconRes = R.drawable.ic_action_mobiledata; break;
            case LOCATION: titleRes = R.string.action_location; iconRes = R.drawable.ic_action_location; break;
            case TORCH: titleRes = R.string.action_torch; iconRes = R.drawable.ic_action_torch; break;
            case LOCKSCREEN: titleRes = R.string.action_lockscreen; iconRes = R.drawable.ic_action_lockscreen; break;
            case VOLUME: titleRes = R.string.action_volume; iconRes = R.drawable.ic_action_volume; break;
            case DONOTDISTURB: titleRes = R.string.action_donotdisturb; iconRes = R.drawable.ic_action_donotdisturb; break;
            case RINGER: titleRes = R.string.action_ringer; iconRes = R.drawable.ic_action_ringer; break;
            case HOTSPOT: titleRes = R.string.action_hotspot; iconRes = R.drawable.ic_action_hotspot; break;
            case NFC: titleRes = R.string.action_nfc; iconRes = R.drawable.ic_action_nfc; break;
            case BATTERYSAVER: titleRes = R.string.action_batterysaver; iconRes = R.drawable.ic_action_batterysaver; break;
            case SLEEPTIMER: titleRes = R.string.action_sleeptimer; iconRes = R.drawable.ic_action_sleeptimer; break;
            // Reached only by TIMEDACTION, the one type not named above.
            default: titleRes = R.string.action_timedaction; iconRes = R.drawable.ic_action_timedaction; break;
        }
        Context context = SharedDependencies.getInstance().context;
        title = context.getString(titleRes);
        // Only an on/off action has a state to show
        if (action instanceof ToggleAction) {
            stateRes = ((ToggleAction) action).isEnabled() ? R.string.state_on : R.string.state_off;
        } else {
            // Value and multi-choice actions, such as a volume level, show no state text.
            stateRes = 0;
        }
    }
}
