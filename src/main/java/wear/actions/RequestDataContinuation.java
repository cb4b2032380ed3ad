/*
 * Saves the state of owner.requestData across suspensions, including name, data, value and a
 * handler reference, and re-enters requestData with this object when resumed.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class RequestDataContinuation extends ContinuationImpl {
    public String name;
    public Serializable data;
    public Object value;
    public ActionsHandler handler;
    /**
     * Outcome of the last suspension, stored before re-entry.
     */
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public RequestDataContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Three null arguments, then this continuation.
        return owner.requestData(null, null, null, this);
    }
}
