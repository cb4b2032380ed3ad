package com.thewizrd.shared_resources.actions;

/** An action the watch asks for: its kind, and the status set once it has been carried out. */
public abstract class Action {
    private Actions actionType;
    /**
     * Null until the action is carried out or its status is read; it is set through
     * setActionStatus.
     */
    private ActionStatus actionStatus;

    protected Action(Actions actionType) {
        this.actionType = actionType;
    }

    public Actions getActionType() {
        return actionType;
    }

    public ActionStatus getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(ActionStatus actionStatus) {
        this.actionStatus = actionStatus;
    }
}
