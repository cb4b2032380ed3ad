package wear.actions;

import com.thewizrd.shared_resources.actions.Actions;

import ua.x_2;
import ua.z_2;

/**
 * Coroutine body, taking a scope and a completion, that starts one child per Actions entry for the
 * given key.
 */
public final class ApplyToAllActionsCoroutine extends da.h_2 implements la.p_2 {
    public Object scope;
    public final ActionsHandler owner;
    public final String key;

    public ApplyToAllActionsCoroutine(ActionsHandler owner, String str, ba.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.key = str;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ((ApplyToAllActionsCoroutine) k((ba.d_2) completion, (x_2) scope)).n(x9.p_2.a);
        return x9.p_2.a;
    }

    @Override
    public final ba.d_2 k(ba.d_2 completion, Object scope) {
        ApplyToAllActionsCoroutine applyToAllActionsCoroutine = new ApplyToAllActionsCoroutine(this.owner, this.key, completion);
        applyToAllActionsCoroutine.scope = scope;
        return applyToAllActionsCoroutine;
    }

    @Override
    public final Object n(Object result) {
        ca.a_2 suspended = ca.a_2.COROUTINE_SUSPENDED;
        v2.a_2.r(result);
        x_2 coroutineScope = (x_2) this.scope;
        // Launch one child coroutine per known action.
        for (Actions actions : Actions.getEntries()) {
            String deviceId = this.key;
            z_2.e(coroutineScope, null, new b3.h_2(this.owner, deviceId, actions, null, 11), 3);
        }
        return x9.p_2.a;
    }
}
