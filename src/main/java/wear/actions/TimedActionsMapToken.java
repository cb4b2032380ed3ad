/*
 * Gson type token that captures Map<Actions, ? extends TimedAction>, so deserialization keeps the
 * key and value types.
 */
package wear.actions;

import com.google.gson.reflect.TypeToken;
import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.shared_resources.actions.TimedAction;

import java.util.Map;

public final class TimedActionsMapToken extends TypeToken<Map<Actions, ? extends TimedAction>> {
}
