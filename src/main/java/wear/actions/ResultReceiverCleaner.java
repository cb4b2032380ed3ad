package wear.actions;

import com.thewizrd.shared_resources.actions.RemoteActionReceiver;

/**
 * Cancellation handler that unhooks the receiver so a late result is not delivered to a cancelled
 * wait.
 */
public final class ResultReceiverCleaner implements la.l_2 {
    public final RemoteActionReceiver receiver;

    public ResultReceiverCleaner(RemoteActionReceiver receiver) {
        this.receiver = receiver;
    }

    // Invoked with the cancellation cause; detaches the result receiver.
    @Override
    public final Object i(Object cause) {
        // Clearing drops the receiver's reference to the callback.
        this.receiver.setResultReceiver(null);
        return x9.p_2.a;
    }
}
