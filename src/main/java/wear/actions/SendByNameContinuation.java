package wear.actions;

/**
 * Holds the suspended state of sendByName, keeping the name across suspension.
 */
public final class SendByNameContinuation extends da.c_2 {
    public String name;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendByNameContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call reads its inputs from this object.
        return owner.sendByName(null, null, this);
    }
}
