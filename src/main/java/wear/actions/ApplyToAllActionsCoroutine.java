/*
 * Starts one launched coroutine per Actions entry, each a CoroutineTask for the same owner and
 * device key. create copies owner and key into a fresh instance that also holds the scope. invoke
 * runs that copy once, and invokeSuspend launches the children without waiting for them.
 */
package wear.actions;

import com.thewizrd.shared_resources.actions.Actions;

import app.sync.CoroutineTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ApplyToAllActionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * CoroutineScope handed to create; invokeSuspend casts it and launches into it.
     */
    public Object scope;
    public final ActionsHandler owner;
    public final String key;

    public ApplyToAllActionsCoroutine(ActionsHandler owner, String str, Continuation completion) {
        // Arity 2: the scope and the completion continuation.
        super(2, completion);
        this.owner = owner;
        this.key = str;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ApplyToAllActionsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ApplyToAllActionsCoroutine applyToAllActionsCoroutine = new ApplyToAllActionsCoroutine(this.owner, this.key, completion);
        applyToAllActionsCoroutine.scope = scope;
        return applyToAllActionsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure rather than a value.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Launch one child coroutine per known action.
        for (Actions actions : Actions.getEntries()) {
            String deviceId = this.key;
            // launch returns at once and the children belong to the scope's job, so the loop
            // finishes before any of them complete.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) new CoroutineTask(this.owner, deviceId, actions, 11));
        }
        return Unit.INSTANCE;
    }
}
