// Stands in for the remote measurement service interface.
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteService {
    void setDmaConsent(SyncSettings settings) throws RemoteException;

    void setStorageConsent(SyncSettings settings) throws RemoteException;

    Object requestData(SyncSettings settings, Bundle bundle) throws RemoteException;

    Object requestUploadData(SyncSettings settings, IdList destinations) throws RemoteException;
}
