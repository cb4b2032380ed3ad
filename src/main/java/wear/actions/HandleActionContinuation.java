package wear.actions;

import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.NormalAction;

/**
 * Holds the suspended state of handleAction: device name, action and its normal-action form.
 */
public final class HandleActionContinuation extends da.c_2 {
    public String deviceName;
    public Action action;
    public NormalAction normalAction;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public HandleActionContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call reads its inputs from these fields.
        return owner.handleAction(null, null, this);
    }
}
