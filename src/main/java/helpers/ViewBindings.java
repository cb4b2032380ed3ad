package helpers;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    /** The first view with this id below the root, searching each child's tree in turn; null if none. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        // Starts at the children, so the root itself is never matched even when it has the id.
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
