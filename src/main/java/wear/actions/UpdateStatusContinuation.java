package wear.actions;

/**
 * Holds the suspended state of updateStatus between resumptions.
 */
public final class UpdateStatusContinuation extends da.c_2 {
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public UpdateStatusContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateStatus with this object so it continues from label.
        return owner.updateStatus(this);
    }
}
