/*
 * Holds a handler reference and the step state of owner.updateActions between suspensions, and
 * re-enters updateActions with this object on resume.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateActionsContinuation extends ContinuationImpl {
    /**
     * Mutable, unlike owner, which is fixed at construction.
     */
    public ActionsHandler handler;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public UpdateActionsContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The only argument is this continuation.
        return owner.updateActions(this);
    }
}
