// Stand-in for a library view's saved state: the super state, then its own value.
package savedstate;

import android.os.Parcel;
import android.view.View;

public final class ObjectParcelable extends View.BaseSavedState {
    public Integer value;

    public ObjectParcelable(Parcel source) {
        super(source);
    }
}
