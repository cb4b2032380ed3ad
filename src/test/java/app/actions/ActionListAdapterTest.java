/*
 * Tests, under Robolectric, how the timed-actions list turns timed actions into card rows. The
 * activity reads a JSON map of actions from shared preferences and shows a card for each. The
 * selection ids decide a card's check mark and fill colour. Lists submitted to the adapter's
 * differ produce insert, change and remove notifications. Creating a row names the view id it
 * cannot find. Most tests build the adapter by hand, fill it through listDiffer.submitList and
 * attach it to a RecyclerListView, then read the list's children straight away.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.shared_resources.actions.NormalAction;
import com.thewizrd.shared_resources.actions.TimedAction;
import com.thewizrd.shared_resources.actions.ToggleAction;
import com.thewizrd.simplewear.R;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.GsonHelper;
import recycler.RecyclerAdapter;
import recycler.RecyclerListView;
import selection.SelectionSet;
import wear.actions.TimedActionsMapToken;

@RunWith(RobolectricTestRunner.class)
public class ActionListAdapterTest {
    /**
     * Wraps the application in the timed-actions theme so rows inflated from this context outside
     * an activity take their theme attributes from it.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TimedActions);

    /**
     * Lock screen gets a plain NormalAction and every other type gets a ToggleAction switched on,
     * so only lock-screen rows lack an on/off state.
     */
    private static TimedAction timed(Actions type, long time) {
        return new TimedAction(time, type == Actions.LOCKSCREEN ? new NormalAction(type) : new ToggleAction(type, true));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void screenShowsOneCardPerStoredTimedAction() {
        // Today at 07:30 in the system zone, so the row's time text can be compared with the short
        // localized format of 7:30.
        long wifiTime = LocalDate.now().atTime(7, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Insertion order puts Wi-Fi first and lock screen second, matching the child indexes read
        // below.
        Map<Actions, TimedAction> stored = new LinkedHashMap<>();
        stored.put(Actions.WIFI, new TimedAction(wifiTime, new ToggleAction(Actions.WIFI, false)));
        stored.put(Actions.LOCKSCREEN, timed(Actions.LOCKSCREEN, wifiTime));
        // commit writes synchronously, so the JSON is in place before the activity is built and
        // reads it.
        context.getSharedPreferences(TimedActionsActivity.PREFS_NAME, 0).edit().putString(TimedActionsActivity.KEY_TIMED_ACTIONS,
                GsonHelper.toJson(stored, new TimedActionsMapToken().getType())).commit();
        RecyclerListView list = Robolectric.buildActivity(TimedActionsActivity.class).setup().get().list;
        // Three children for two stored actions: the two rows checked below plus one more view
        // that this test does not inspect.
        assertEquals(3, list.getChildCount());
        View wifi = list.getChildAt(0), lock = list.getChildAt(1);
        assertEquals("Wi-Fi", text(wifi, R.id.action_title));
        // The Wi-Fi toggle was stored switched off, so its state text reads "Off" and is shown.
        assertEquals("Off", text(wifi, R.id.action_state));
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.action_state).getVisibility());
        assertEquals(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(LocalTime.of(7, 30)), text(wifi, R.id.action_time));
        assertEquals("Lock screen", text(lock, R.id.action_title));
        // A NormalAction has no on/off state, so the lock-screen row hides its state view.
        assertEquals(View.GONE, lock.findViewById(R.id.action_state).getVisibility());
    }

    @Test
    public void selectedRowShowsCheckOnHighestSurface() {
        ActionListAdapter adapter = new ActionListAdapter();
        // Selection is looked up by item id, and the test stores Wi-Fi's action value as the
        // selected id. Stable ids let row 0 be matched to that selection.
        adapter.setHasStableIds(true);
        adapter.selectedIds = new SelectionSet();
        adapter.selectedIds.ids.add((long) Actions.WIFI.getValue());
        adapter.listDiffer.submitList(Arrays.asList(timed(Actions.WIFI, 0), timed(Actions.TORCH, 0)));
        RecyclerListView list = new RecyclerListView(context);
        list.setAdapters(adapter);
        MaterialCardView selected = (MaterialCardView) list.getChildAt(0), other = (MaterialCardView) list.getChildAt(1);
        assertTrue(selected.isChecked());
        // The selected card swaps its action icon for the check drawable, while the unselected
        // torch card keeps its own icon.
        assertEquals(R.drawable.ic_check_white_24dp, shadowOf(((ImageView) selected.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_action_torch, shadowOf(((ImageView) other.getChildAt(0)).getDrawable()).getCreatedFromResId());
        // The two cards are also told apart by their background fill colours, not only by the
        // checked flag.
        assertEquals(0xFFBFC8D6, ((GradientDrawable) selected.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFEDEEF4, ((GradientDrawable) other.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void newListNotifiesBySameTypeAndChangedTime() throws InterruptedException {
        ActionListAdapter adapter = new ActionListAdapter();
        List<String> calls = new ArrayList<>();
        adapter.observers.add(new RecyclerAdapter.Observer() {
            public void onItemRangeInserted(int start, int count) { calls.add("inserted " + start + " " + count); }
            public void onItemRangeRemoved(int start, int count) { calls.add("removed " + start + " " + count); }
            public void onItemMoved(int from, int to) { calls.add("moved"); }
            public void onItemRangeChanged(int start, int count, Object payload) { calls.add("changed " + start + " " + count); }
        });
        // The first submit onto an empty list is reported as one insert of both items, already
        // recorded when submitList returns, so no waiting is needed here.
        adapter.listDiffer.submitList(Arrays.asList(timed(Actions.WIFI, 1), timed(Actions.LOCKSCREEN, 2)));
        assertEquals(Arrays.asList("inserted 0 2"), calls);
        // Same types in the same order, with only Wi-Fi's time changed from 1 to 5, gives one
        // change at position 0. Lock screen keeps time 2 and is not reported.
        submitAndWait(adapter, Arrays.asList(timed(Actions.WIFI, 5), timed(Actions.LOCKSCREEN, 2)), calls);
        assertEquals(Arrays.asList("changed 0 1"), calls);
        // Torch takes Wi-Fi's place at position 0. Items are matched by type, so this is reported
        // as a remove plus an insert, not a change.
        submitAndWait(adapter, Arrays.asList(timed(Actions.TORCH, 5), timed(Actions.LOCKSCREEN, 2)), calls);
        assertEquals(Arrays.asList("removed 0 1", "inserted 0 1"), calls);
    }

    /**
     * Later submits are diffed off the main thread, so this polls up to 500 times at 10 ms (about
     * 5 s). Each pass idles the main looper so posted results get delivered, and the loop stops
     * once the differ's current list equals the one submitted. Clearing calls first leaves only
     * this submit's notifications.
     */
    private static void submitAndWait(ActionListAdapter adapter, List<TimedAction> list, List<String> calls) throws InterruptedException {
        calls.clear();
        adapter.listDiffer.submitList(list);
        for (int i = 0; i < 500 && !list.equals(adapter.listDiffer.currentList); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void missingViewIsNamed() {
        // Inflates the row with action_time's id taken off its view
        Context inflating = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                // Every other system service passes through unchanged.
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) return super.getSystemService(name);
                // cloneInContext(this) ties the inflater to this wrapper, so the factory set next
                // affects only inflation that goes through it.
                LayoutInflater inflater = ((LayoutInflater) super.getSystemService(name)).cloneInContext(this);
                // Returning null for other tags leaves them to normal inflation. TextViews are
                // built here, and the one carrying action_time loses its id.
                inflater.setFactory((tag, c, attrs) -> {
                    if (!tag.equals("TextView")) return null;
                    View view = new TextView(c, attrs);
                    if (view.getId() == R.id.action_time) view.setId(View.NO_ID);
                    return view;
                });
                return inflater;
            }
        };
        // The parent FrameLayout is built on the wrapping context, so onCreateViewHolder inflates
        // through the factory and its view lookup fails.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ActionListAdapter().onCreateViewHolder(new FrameLayout(inflating), 0));
        // The message gives the id's full resource name, including package and type.
        assertEquals("Missing required view with ID: com.thewizrd.simplewear:id/action_time", e.getMessage());
    }
}
