// Stand-in for the transaction code of AndroidX core's result-receiver binder interface.
package callback;

import android.os.IBinder;

public final class ServiceConstants {
    public static final int CODE = IBinder.FIRST_CALL_TRANSACTION;
}
