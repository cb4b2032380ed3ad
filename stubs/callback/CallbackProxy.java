// Stand-in for AndroidX core's proxy to a result receiver in another process.
package callback;

import android.os.IBinder;

public final class CallbackProxy implements ServiceCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
