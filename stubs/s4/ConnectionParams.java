// Stand-in for Play services' connection parameters.
package s4;

import android.os.Parcelable;
import app.wearable.data.ParcelCreatorDispatch;

public final class ConnectionParams {
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new ParcelCreatorDispatch(21);
    public final OptionsHolder options;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] firstIds;
    public final int count;
    public final int[] secondIds;

    public ConnectionParams(OptionsHolder options, boolean firstFlag, boolean secondFlag, int[] firstIds, int count, int[] secondIds) {
        this.options = options;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstIds = firstIds;
        this.count = count;
        this.secondIds = secondIds;
    }
}
