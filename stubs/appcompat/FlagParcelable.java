// Stand-in for a library view's saved state: the super state, then its own flag.
package appcompat;

import android.os.Parcel;
import android.view.View;

public final class FlagParcelable extends View.BaseSavedState {
    public boolean flag;

    public FlagParcelable(Parcel source) {
        super(source);
    }
}
