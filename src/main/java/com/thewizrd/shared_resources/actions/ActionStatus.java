package com.thewizrd.shared_resources.actions;

/** The outcome of carrying out an action. */
public enum ActionStatus {
    SUCCESS,
    /**
     * Also covers a refused permission and an action that nothing here carries out.
     */
    FAILURE,
    REMOTE_FAILURE
}
