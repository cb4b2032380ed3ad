// Stands in for the shrinker's outlined helpers: string joins, and the fragment library's applying of a view state.
package util;

import android.view.View;
import android.view.ViewGroup;

import fragment.Registration;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static String concat(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /**
     * The fragment library also logs each change at verbose level. This stub logs nothing.
     */
    public static void applyState(View view, Registration.State state) {
        switch (state) {
            case REMOVED:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
