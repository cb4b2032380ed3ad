/*
 * Holds the Serializable extra and the step state of owner.sendData while it is suspended, and
 * resumes it by re-entering sendData with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class SendDataContinuation extends ContinuationImpl {
    public Serializable serializableExtra;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendDataContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stored first, so it is in place before sendData runs again.
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null.
        return owner.sendData(null, null, null, this);
    }
}
