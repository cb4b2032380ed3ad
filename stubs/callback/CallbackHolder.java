// Stand-in for AndroidX core's parcelled ResultReceiver: it holds the receiver's callback.
package callback;

public final class CallbackHolder {
    public ServiceCallback callback;
}
