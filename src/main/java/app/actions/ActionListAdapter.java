/*
 * Shows a list of timed actions as selectable cards in a recycler list. The constructor builds a
 * ListDiffer that diffs lists on a shared two-thread background pool and reports changes through
 * an update callback holding this adapter, with a ListDiffCallback added as a listener. Item
 * count, ids and binding all read the differ's currentList, so rows follow whatever list the
 * differ holds as current. onCreateViewHolder inflates a card and checks that its four child views
 * exist. onBindViewHolder fills the title, the optional state text and the local time, then styles
 * the icon and card by whether the holder's id is in selectedIds.
 */
package app.actions;

import android.content.Context;
import com.google.android.material.color.MaterialColors;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.thewizrd.shared_resources.actions.TimedAction;
import com.thewizrd.simplewear.R;

import diff.ItemDiffCallback;

import display.ActionDisplayModel;

import helpers.ViewBindings;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.metrics.ActionItemBinding;

import profile.TypedHolder;

import recycler.AsyncDifferConfig;
import recycler.ExecutorHolder;
import recycler.ListDiffCallback;
import recycler.ListDiffer;
import recycler.RecyclerAdapter;
import recycler.RecyclerLayoutParams;
import recycler.RecyclerViewHolder;

import selection.SelectionSet;

public final class ActionListAdapter extends RecyclerAdapter {
    /**
     * Ids of selected items; null counts as no selection, so every row binds unselected. Assigning
     * this field triggers no rebind here, so rows change only when they are bound again.
     */
    public SelectionSet selectedIds;

    /**
     * Owns the current item list; every read of an item in this adapter goes through its
     * currentList.
     */
    public final ListDiffer listDiffer;

    public ActionListAdapter() {
        super();
        ItemDiffCallback itemDiffCallback = new ItemDiffCallback(22);
        ListDiffCallback listDiffCallback = new ListDiffCallback(this);
        Object mainThreadExecutor = ListDiffer.MAIN_THREAD_EXECUTOR;
        TypedHolder updateCallback = new TypedHolder(13, this);
        // The background executor for diffing is shared and created only once
        synchronized (ExecutorHolder.LOCK) {
            if (ExecutorHolder.executor == null) {
                ExecutorHolder.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = ExecutorHolder.executor;
        AsyncDifferConfig config = new AsyncDifferConfig(executor, 8, itemDiffCallback);
        this.listDiffer = new ListDiffer(updateCallback, config);
        this.listDiffer.listeners.add(listDiffCallback);
    }

    @Override
    public final int getItemCount() {
        // An empty current list yields zero rows.
        return this.listDiffer.currentList.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the action type's value, so two items with the same action type get the same
        // id.
        return ((TimedAction) this.listDiffer.currentList.get(position)).getAction().getActionType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        boolean selected;
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        Object obj = this.listDiffer.currentList.get(position);
        // Throws if the list holds null at this position, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
        TimedAction timedAction = (TimedAction) obj;
        SelectionSet selectionSet = this.selectedIds;
        if (selectionSet != null) {
            // Selection is looked up by the holder's itemId, not by the adapter position.
            Long itemId = actionViewHolder.itemId;
            selected = selectionSet.ids.contains(itemId);
        } else {
            selected = false;
        }
        View view = actionViewHolder.itemView;
        ActionDisplayModel actionDisplayModel = new ActionDisplayModel(timedAction.getAction());
        ActionItemBinding actionItemBinding = actionViewHolder.binding;
        TextView titleView = (TextView) actionItemBinding.actionTitle;
        MaterialCardView materialCardView = (MaterialCardView) actionItemBinding.root;
        TextView stateView = (TextView) actionItemBinding.actionState;
        ShapeableImageView shapeableImageView = (ShapeableImageView) actionItemBinding.actionIcon;
        titleView.setText(actionDisplayModel.title);
        int stateRes = actionDisplayModel.stateRes;
        // A stateRes of 0 means there is no state text. The view is cleared and set to GONE,
        // so a recycled holder shows no old text; otherwise it is VISIBLE.
        if (stateRes != 0) {
            stateView.setText(stateRes);
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setText((CharSequence) null);
            stateView.setVisibility(View.GONE);
        }
        ((TextView) actionItemBinding.actionTime).setText(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(LocalTime.ofInstant(Instant.ofEpochMilli(timedAction.getTimeInMillis()), ZoneId.systemDefault())));
        // The checked state and the icon below follow the same flag, so a selected card shows a
        // check mark in place of the action icon.
        materialCardView.setChecked(selected);
        // Both branches set the icon, icon background, tint and card color, so a recycled holder
        // never keeps the other state's styling; only the drawable and the card surface color
        // differ.
        if (selected) {
            shapeableImageView.setImageResource(R.drawable.ic_check_white_24dp);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            shapeableImageView.setBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimaryContainer));
            shapeableImageView.setImageTintList(MaterialColors.getColorStateListOrNull(context, R.attr.colorOnPrimaryContainer));
            materialCardView.setCardBackgroundColor(MaterialColors.getColorStateListOrNull(context, R.attr.colorSurfaceContainerHighest));
            // Returns early so the unselected styling below does not overwrite the check mark.
            return;
        }
        shapeableImageView.setImageResource(actionDisplayModel.iconRes);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        shapeableImageView.setBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimaryContainer));
        shapeableImageView.setImageTintList(MaterialColors.getColorStateListOrNull(context, R.attr.colorOnPrimaryContainer));
        materialCardView.setCardBackgroundColor(MaterialColors.getColorStateListOrNull(context, R.attr.colorSurfaceContainer));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied; they are set
        // explicitly once every child is found.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_action_item, null, false);
        // missingId always names the view being looked up at that moment, so a failed lookup
        // reports that view; for example, a layout that lacks action_time fails with that id's
        // resource name after the icon and state were found.
        int missingId = R.id.action_icon;
        ShapeableImageView actionIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.action_icon);
        if (actionIcon != null) {
            missingId = R.id.action_state;
            TextView actionState = (TextView) ViewBindings.findChildViewById(view, R.id.action_state);
            if (actionState != null) {
                missingId = R.id.action_time;
                TextView actionTime = (TextView) ViewBindings.findChildViewById(view, R.id.action_time);
                if (actionTime != null) {
                    missingId = R.id.action_title;
                    TextView actionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.action_title);
                    if (actionTitle != null) {
                        View card;
                        // The root is cast to MaterialCardView, so a layout whose root is another
                        // view type fails here with ClassCastException.
                        ActionItemBinding actionItemBinding = new ActionItemBinding(card = (MaterialCardView) view, actionIcon, actionState, actionTime, actionTitle, 3);
                        // Full width and content height.
                        card.setLayoutParams(new RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new ActionViewHolder(actionItemBinding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
