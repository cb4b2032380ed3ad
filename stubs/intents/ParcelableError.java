// Stand-in for AndroidX activity's parcelled result: a result code and an optional Intent.
package intents;

import android.content.Intent;
import android.os.Parcel;

public final class ParcelableError {
    public final int resultCode;
    public final Intent data;

    public ParcelableError(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }
}
