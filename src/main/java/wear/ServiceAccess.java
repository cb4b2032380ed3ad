/*
 * Keeps one instance tied to the application context, and checks with the package manager whether
 * the companion package is installed.
 */
package wear;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether this device pairs through the China companion app: it does when that app is installed. */
public final class ServiceAccess {
    private static ServiceAccess instance;
    private final Context context;

    private ServiceAccess(Context context) {
        this.context = context;
    }

    public static synchronized ServiceAccess getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application context replaces the cached instance.
        if (instance == null || instance.context != app) {
            instance = new ServiceAccess(app);
        }
        return instance;
    }

    public boolean isChinaVariant() {
        try {
            // Flags 0 means only whether the package resolves matters; an absent package throws
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo("com.google.android.wearable.app.cn", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
