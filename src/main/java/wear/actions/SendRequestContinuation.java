package wear.actions;

/**
 * Holds the suspended state of sendRequest, keeping target, payload and path across suspension.
 */
public final class SendRequestContinuation extends da.c_2 {
    public Object target;
    public Object payload;
    public String path;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendRequestContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Null and false arguments are passed because the resumed call reads its inputs from these
        // fields.
        return owner.sendRequest(null, null, null, false, this);
    }
}
