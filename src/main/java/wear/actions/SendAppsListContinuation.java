/*
 * Stores the locals of owner.sendAppsList that must outlive a suspension, among them a Task,
 * several lists, an iterator and the current key, package name and name. invokeSuspend re-enters
 * sendAppsList with this object when resumed.
 */
package wear.actions;

import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendAppsListContinuation extends ContinuationImpl {
    public String component;
    public Task request;
    public ArrayList list;
    public ArrayList mediaActions;
    public Iterator iterator;
    public ArrayList actionsKeyMap;
    public String key;
    public String packageName;
    public String name;
    public Object result;
    /**
     * Step number, with its sign bit used as the resume flag.
     */
    public int label;
    public final ActionsHandler owner;

    public SendAppsListContinuation(ActionsHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation is passed.
        return owner.sendAppsList(null, this);
    }
}
