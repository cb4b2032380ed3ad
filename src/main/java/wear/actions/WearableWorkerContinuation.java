package wear.actions;

import com.thewizrd.simplewear.wearable.WearableWorker;

/**
 * Holds the suspended state of the worker's c call, including the service it obtained.
 */
public final class WearableWorkerContinuation extends da.c_2 {
    public Object value;
    public ActionsHandler service;
    public Object result;
    public int label;
    public final WearableWorker worker;

    public WearableWorkerContinuation(WearableWorker wearableWorker, da.c_2 completion) {
        super(completion);
        this.worker = wearableWorker;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters c with this object so it continues from label.
        return worker.c(this);
    }
}
