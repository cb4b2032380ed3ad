package wear.actions;

import java.io.Serializable;

/**
 * Holds the suspended state of requestData, including the name, data and value in progress.
 */
public final class RequestDataContinuation extends da.c_2 {
    public String name;
    public Serializable data;
    public Object value;
    public ActionsHandler handler;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public RequestDataContinuation(ActionsHandler owner, ba.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call reads its inputs from these fields.
        return owner.requestData(null, null, null, this);
    }
}
