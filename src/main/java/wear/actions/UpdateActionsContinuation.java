package wear.actions;

/**
 * Holds the suspended state of updateActions, including the handler it was working on.
 */
public final class UpdateActionsContinuation extends da.c_2 {
    public ActionsHandler handler;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public UpdateActionsContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateActions with this object as its continuation.
        return owner.updateActions(this);
    }
}
