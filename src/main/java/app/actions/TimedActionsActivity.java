package app.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.shared_resources.actions.TimedAction;

import java.util.ArrayList;
import java.util.Map;

import app.util.GsonHelper;

import recycler.RecyclerListView;

import wear.actions.TimedActionsMapToken;

/** Lists the stored timed actions, one card each, with a spacer row after them. */
public final class TimedActionsActivity extends Activity {
    /** The stored timed actions: a JSON map of action type to timed action, in these preferences. */
    public static final String PREFS_NAME = "timed_actions";
    public static final String KEY_TIMED_ACTIONS = "timed_actions";

    public ActionListAdapter adapter;
    public RecyclerListView list;

    /** The stored timed actions, by the type of action each schedules; empty when none are stored. */
    public static Map<Actions, TimedAction> readTimedActions(Context context) {
        // The default "{}" makes a missing entry read back as an empty map rather than null.
        String json = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_TIMED_ACTIONS, "{}");
        return GsonHelper.gson.fromJson(json, new TimedActionsMapToken().getType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ActionListAdapter();
        adapter.setHasStableIds(true);
        // The map's values become the cards in the order the map yields them, so the cards follow
        // the map's iteration order.
        adapter.listDiffer.submitList(new ArrayList<>(readTimedActions(this).values()));
        list = new RecyclerListView(this);
        // This converts 48 dp to pixels for this screen. For example, at density 2.0 the spacer is
        // 96 px, and the cast drops any fraction.
        int spacerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // The spacer adapter comes second, so the spacer row sits after the last card.
        list.setAdapters(adapter, new SpacerAdapter(spacerHeight));
        setContentView(list);
    }
}
