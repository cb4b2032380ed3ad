/*
 * Holds the suspended state of ActionsHandler.addMediaApp between resumptions: the fields keep
 * values that must survive a suspension, and invokeSuspend re-enters the method with this object.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

import android.content.pm.ApplicationInfo;
import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.Set;

public final class AddMediaAppContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Step number of the suspended method; its sign bit serves as the resume flag.
     */
    public int label;
    public ArrayList list;
    public Ref.ObjectRef pair;
    public MediaController mediaCtrlr;
    public ApplicationInfo appInfo;
    public String packageName;
    public Set mediaKeys;
    public String key;
    public String packageNameKey;
    public String tag;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The OR above turns label 2 into 0x80000002, which keeps the step number in the low bits;
        // every other argument is passed as null.
        return ActionsHandler.addMediaApp(null, null, null, null, null, null, this);
    }

    public AddMediaAppContinuation(Continuation completion) {
        super(completion);
    }
}
