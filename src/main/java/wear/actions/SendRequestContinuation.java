/*
 * Preserves target, payload and path of owner.sendRequest across a suspension, and resumes it by
 * calling sendRequest again with this continuation.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendRequestContinuation extends ContinuationImpl {
    public Object target;
    public Object payload;
    public String path;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendRequestContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Three nulls and false fill the other parameters.
        return owner.sendRequest(null, null, null, false, this);
    }
}
