/*
 * Wraps another action with the time to run it. Its own type is always TIMEDACTION, and
 * ActionsHandler stores it keyed by the wrapped action's type.
 */
package com.thewizrd.shared_resources.actions;

/** Carries out an action at a set time. */
public class TimedAction extends Action {
    private long timeInMillis;
    private Action action;

    public TimedAction(long timeInMillis, Action action) {
        super(Actions.TIMEDACTION);
        this.timeInMillis = timeInMillis;
        this.action = action;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public Action getAction() {
        return action;
    }
}
