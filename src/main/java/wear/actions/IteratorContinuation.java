/*
 * Carries the state of owner.updateAllActions across suspensions, keeping its iterator between
 * steps, and re-enters updateAllActions with this object when resumed.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public IteratorContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Whatever the re-entered call returns goes straight back to the caller of invokeSuspend.
        return owner.updateAllActions(this);
    }
}
