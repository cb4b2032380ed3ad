package com.thewizrd.shared_resources.actions;

/** Picks one of several modes, such as the ringer or do-not-disturb mode. */
public class MultiChoiceAction extends Action {
    /**
     * Passed as is to setInterruptionFilter or setRingerMode, so it must be that API's constant.
     */
    private int choice;

    public MultiChoiceAction(Actions actionType, int choice) {
        super(actionType);
        this.choice = choice;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }
}
