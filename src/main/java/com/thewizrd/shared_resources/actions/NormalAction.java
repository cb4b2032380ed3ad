package com.thewizrd.shared_resources.actions;

/** An action that is simply carried out, such as locking the screen. */
public class NormalAction extends Action {
    /**
     * Also the status read for actions that have no state.
     */
    public NormalAction(Actions actionType) {
        super(actionType);
    }
}
