// Stand-in for Play services' account reply.
package support;

import android.os.IBinder;
import android.os.Parcelable;
import app.wearable.data.ParcelCreatorDispatch;
import common.ConnectionResult;

public final class ResolveAccountResponse {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ParcelCreatorDispatch(18);
    public final int version;
    public final IBinder binder;
    public final ConnectionResult result;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ResolveAccountResponse(int version, IBinder binder, ConnectionResult result, boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.binder = binder;
        this.result = result;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
