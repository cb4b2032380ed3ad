/*
 * Keeps the suspended state of owner.sendMediaControllers: the action string, an active
 * MediaController, a list, a package set, an ObjectRef pair and an iterator. invokeSuspend stores
 * the outcome of the resumption and calls sendMediaControllers again with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SendMediaControllersContinuation extends ContinuationImpl {
    public String action;
    public MediaController activeSession;
    public ArrayList list;
    public Set packages;
    /**
     * An ObjectRef lets the held pair be reassigned in place.
     */
    public Ref.ObjectRef pair;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendMediaControllersContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null.
        return owner.sendMediaControllers(null, this);
    }
}
