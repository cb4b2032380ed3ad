package wear.actions;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the suspended state of sendAppsList; the iterator and lists let the loop resume at the
 * current app.
 */
public final class SendAppsListContinuation extends da.c_2 {
    public String component;
    public m5.e_2 request;
    public ArrayList list;
    public ArrayList mediaActions;
    public Iterator iterator;
    public ArrayList actionsKeyMap;
    public String key;
    public String packageName;
    public String name;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendAppsListContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because the resumed call reads its inputs from these fields.
        return owner.sendAppsList(null, this);
    }
}
