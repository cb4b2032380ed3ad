/*
 * Minimal resume state for owner.updateStatus: the outcome of the last suspension and its step
 * number, with invokeSuspend re-entering updateStatus with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public UpdateStatusContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation as the sole argument.
        return owner.updateStatus(this);
    }
}
