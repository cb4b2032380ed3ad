/*
 * Pushes phone-side changes to the watch without waiting for a request. Given an action, its
 * current status goes to every connected node; given null, updateActions sends all statuses and
 * then the volume and brightness levels. startWork runs doWork in a new coroutine on the default
 * dispatcher and returns its future. That future completes once the sends finish, or fails with
 * their error. doWork is a suspend method laid out as a state machine over a
 * WearableWorkerContinuation, resuming by its label.
 */
package com.thewizrd.simplewear.wearable;

import android.content.Context;

import com.thewizrd.shared_resources.actions.Actions;

import java.util.concurrent.CompletableFuture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.future.FutureKt;
import wear.actions.ActionsHandler;
import wear.actions.WearableWorkerContinuation;
import work.ListenableWorker;

/**
 * Work that tells the watch about a change made outside any request: the status of one action, or
 * with none, every status and level.
 */
public class WearableWorker extends ListenableWorker {
    public final Actions action;

    public WearableWorker(Context appContext, Actions action) {
        super(appContext);
        this.action = action;
    }

    @Override
    public CompletableFuture<Object> startWork() {
        // Each call builds a fresh scope, so the work shares no job with other calls.
        return FutureKt.future(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, (scope, continuation) -> doWork((Continuation) continuation));
    }

    /** The work: gets a handler and has it send what changed. */
    public final Object doWork(Continuation completion) {
        WearableWorkerContinuation c;
        // A continuation of this type with the top bit of its label set is a resumed call; the bit
        // is cleared and its saved state is reused.
        if (completion instanceof WearableWorkerContinuation
                && (((WearableWorkerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (WearableWorkerContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new WearableWorkerContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ActionsHandler service = new ActionsHandler(appContext);
                c.service = service;
                c.label = 1;
                // With an action, a null target sends its status to every connected node.
                result = action == null ? service.updateActions(c)
                        : service.sendRequest(null, service.readStatus(action), ActionsHandler.ACTION_PATH, true, c);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // The send's result is kept on the continuation; the future itself completes with
                // Unit.
                c.value = result;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
