/*
 * Keeps the views of one item layout, a root and four child views, together with an int kind, all
 * set once in the constructor.
 */
package app.metrics;

import android.view.View;

/** The views of layout_action_item; kind 3 is the action row. */
public final class ActionItemBinding {
    /**
     * The view fields are typed as Object even though the constructor takes Views, so callers must
     * cast back to View before using them.
     */
    public final Object root;
    public final Object actionIcon;
    public final Object actionState;
    public final Object actionTime;
    public final Object actionTitle;
    public final int kind;

    public ActionItemBinding(View root, View actionIcon, View actionState, View actionTime, View actionTitle, int kind) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.actionState = actionState;
        this.actionTime = actionTime;
        this.actionTitle = actionTitle;
        this.kind = kind;
    }
}
