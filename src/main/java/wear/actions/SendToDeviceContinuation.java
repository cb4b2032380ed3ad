/*
 * Keeps deviceName and the step state of owner.sendToDevice across suspensions; invokeSuspend
 * saves the outcome and calls sendToDevice again with this continuation.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendToDeviceContinuation extends ContinuationImpl {
    public String deviceName;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendToDeviceContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null.
        return owner.sendToDevice(null, null, this);
    }
}
