// Stands in for Play services' account accessor binder interface.
package support;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
