package wear.actions;

import java.util.Iterator;

/**
 * Holds the suspended state of updateAllActions, keeping the iterator so the loop resumes at the
 * next element.
 */
public final class IteratorContinuation extends da.c_2 {
    public Iterator iterator;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public IteratorContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.updateAllActions(this);
    }
}
