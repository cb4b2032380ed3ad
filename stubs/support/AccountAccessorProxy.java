// Stands in for Play services' account accessor proxy to a remote binder.
package support;

import android.os.IBinder;

import binder.BaseProxy;

public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }
}
