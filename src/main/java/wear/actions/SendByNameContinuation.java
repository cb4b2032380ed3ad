/*
 * Keeps name and the resume state of owner.sendByName across a suspension; invokeSuspend stores
 * the outcome and re-enters sendByName with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendByNameContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendByNameContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // For example, label 1 becomes 0x80000001 after the OR above; both leading arguments are
        // null.
        return owner.sendByName(null, null, this);
    }
}
