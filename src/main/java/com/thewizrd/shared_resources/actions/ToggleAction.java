package com.thewizrd.shared_resources.actions;

/** Switches something on or off, such as wifi or the torch. */
public class ToggleAction extends Action {
    /**
     * On a request, the state asked for; on a status read, the current state.
     */
    private boolean enabled;

    public ToggleAction(Actions actionType, boolean enabled) {
        super(actionType);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
