// Stands in for Play services' UID verifier: which packages a calling UID holds. The signature check is left out.
package verify;

import android.content.Context;

public final class PackageVerifier {
    private PackageVerifier() {
    }

    public static boolean isUidForPackage(int uid, Context context, String packageName) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String p : packages) {
                if (packageName.equals(p)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        return isUidForPackage(uid, context, "com.google.android.gms");
    }
}
