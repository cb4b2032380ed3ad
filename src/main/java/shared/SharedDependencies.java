package shared;

import android.content.Context;

/** The application-wide dependencies; the application sets them when it starts. */
public final class SharedDependencies {
    private static final SharedDependencies INSTANCE = new SharedDependencies();

    /**
     * Null until App.onCreate sets it.
     */
    public Context context;

    public static SharedDependencies getInstance() {
        return INSTANCE;
    }
}
