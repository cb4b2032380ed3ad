// Stands in for the analytics connector's on-event listener (kind 1: the "clx" handle's listener).
package g7;

import android.os.Bundle;

public final class b_2 {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
    }
}
