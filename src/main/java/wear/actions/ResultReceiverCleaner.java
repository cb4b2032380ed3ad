/*
 * Handler that detaches a RemoteActionReceiver's result receiver by setting it to null, so results
 * that arrive afterwards reach no listener.
 */
package wear.actions;

import com.thewizrd.shared_resources.actions.RemoteActionReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultReceiverCleaner implements Function1<Throwable, Unit> {
    public final RemoteActionReceiver receiver;

    public ResultReceiverCleaner(RemoteActionReceiver receiver) {
        this.receiver = receiver;
    }

    // Invoked with the cancellation cause; detaches the result receiver.
    @Override
    public final Unit invoke(Throwable cause) {
        // The cause is not inspected; the receiver is cleared for any cause, including null.
        this.receiver.setResultReceiver(null);
        return Unit.INSTANCE;
    }
}
