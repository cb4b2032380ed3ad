package wear.actions;

import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the suspended state of sendMediaControllers; the iterator and package set let the loop
 * resume in place.
 */
public final class SendMediaControllersContinuation extends da.c_2 {
    public String action;
    public MediaController activeSession;
    public ArrayList list;
    public Set packages;
    public ma.r_2 pair;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendMediaControllersContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because the resumed call reads its inputs from these fields.
        return owner.sendMediaControllers(null, this);
    }
}
