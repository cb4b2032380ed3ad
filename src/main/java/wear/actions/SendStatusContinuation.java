/*
 * Minimal resume state for owner.sendStatus: only the outcome and step number survive a
 * suspension, and invokeSuspend re-enters sendStatus with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendStatusContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // For example, label 0 becomes 0x80000000 after the OR above; the first argument is null.
        return owner.sendStatus(null, this);
    }
}
