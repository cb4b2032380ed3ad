// Stand-in for AndroidX core's result-receiver binder interface.
package callback;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
