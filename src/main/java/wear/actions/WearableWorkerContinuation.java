/*
 * Keeps the state of WearableWorker.doWork across suspensions, a value and an ActionsHandler
 * reference, and resumes by calling doWork again on the worker given at construction.
 */
package wear.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.thewizrd.simplewear.wearable.WearableWorker;

public final class WearableWorkerContinuation extends ContinuationImpl {
    public Object value;
    public ActionsHandler service;
    public Object result;
    public int label;
    /**
     * Fixed at construction; every resume calls doWork on it.
     */
    public final WearableWorker worker;

    public WearableWorkerContinuation(WearableWorker wearableWorker, Continuation completion) {
        super(completion);
        this.worker = wearableWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed.
        return worker.doWork(this);
    }
}
