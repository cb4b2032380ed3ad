/*
 * Keeps the state of owner.handleAction across suspensions: deviceName, action and normalAction
 * persist between steps, and invokeSuspend re-enters handleAction with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.NormalAction;

public final class HandleActionContinuation extends ContinuationImpl {
    public String deviceName;
    public Action action;
    public NormalAction normalAction;
    public Object result;
    /**
     * Current step number; its sign bit doubles as the resume flag set below.
     */
    public int label;
    public final ActionsHandler owner;

    public HandleActionContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null.
        return owner.handleAction(null, null, this);
    }
}
