// Stand-in for a library view's saved state: the super state.
package savedstate;

import android.os.Parcel;
import android.view.View;

public final class ParcelableHolder extends View.BaseSavedState {
    public ParcelableHolder(Parcel source) {
        super(source);
    }
}
