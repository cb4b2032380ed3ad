// Stands in for the fragment library's special-effects operation: the fragment it moves and the state it ends in.
package fragment;

import android.view.View;

public class Registration {
    public enum State { REMOVED, VISIBLE, GONE, INVISIBLE }

    /** The fragment whose view the operation changes. */
    public static class Fragment {
        public View view;
    }

    public final Fragment fragment;
    public final State state;

    public Registration(Fragment fragment, State state) {
        this.fragment = fragment;
        this.state = state;
    }
}
