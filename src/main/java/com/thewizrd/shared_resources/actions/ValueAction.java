package com.thewizrd.shared_resources.actions;

/** Sets a level, such as volume or brightness. */
public class ValueAction extends Action {
    /**
     * For brightness, written straight to the system setting; for volume, the stream index.
     */
    private int value;

    public ValueAction(Actions actionType, int value) {
        super(actionType);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
