package wear;

import android.os.IBinder;

import binder.BaseProxy;

/** The caller's reply channel for a request: a proxy to its response callback binder. */
public final class FileWatcher extends BaseProxy {
    public FileWatcher(IBinder remote) {
        // This descriptor names the remote interface; calls made with another name are refused by
        // the far side.
        super(remote, "com.google.android.gms.wearable.internal.IRpcResponseCallback");
    }
}
