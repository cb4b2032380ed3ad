package wear.actions;

/**
 * Holds the suspended state of sendStatus between resumptions.
 */
public final class SendStatusContinuation extends da.c_2 {
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendStatusContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because the resumed call reads its state from this object.
        return owner.sendStatus(null, this);
    }
}
