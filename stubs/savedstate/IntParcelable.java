// Stand-in for a library view's saved state: the super state, then its own value.
package savedstate;

import android.os.Parcel;
import android.view.View;

public final class IntParcelable extends View.BaseSavedState {
    public int value;

    public IntParcelable(Parcel source) {
        super(source);
    }
}
