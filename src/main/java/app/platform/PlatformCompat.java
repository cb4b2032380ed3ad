/*
 * Gathers static wrappers over Android platform calls, plus a few helpers with logic of their own.
 * The version lookups read PackageInfo through the application context held by SharedDependencies,
 * pick the long or the int version code by SDK level, and fall back to 0 when the package is
 * missing. createLaunchIntent builds a launcher or music intent from URI query parameters and
 * checks through the package manager that the target activity is exported. The remaining methods
 * pass their arguments straight to one platform method and return its result.
 */
package app.platform;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.Objects;

import shared.SharedDependencies;

import appcompat.AppCompatTextView;

public abstract class PlatformCompat {

    public static long getAppVersionCode() {
        try {
            Context context = SharedDependencies.getInstance().context;
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            PackageInfo pInfo = pm.getPackageInfo(pkgName, 0);
            // From P onward getLongVersionCode returns the full 64-bit code, while older releases
            // only have the int versionCode field.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    pInfo.getLongVersionCode() :
                    pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached only when the package manager cannot find this app's own package, so callers get
        // 0 rather than an exception.
        return 0;
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerAlt(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static void getNetwork(JobParameters params) {
        params.getNetwork();
    }

    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }

    public static Intent createLaunchIntent(Uri uri) {
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);

        // Objects.equals tolerates a missing parameter, so a URI with no media_player value, or
        // with any value other than exactly true (TRUE, for example), gets the launcher category.
        if (Objects.equals(uri.getQueryParameter("media_player"), "true")) {
            launchIntent.addCategory(Intent.CATEGORY_APP_MUSIC);
        } else {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        // NEW_TASK lets the intent be started from a context that is not an activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A URI without a package or activity parameter makes requireNonNull throw
        // NullPointerException before any lookup.
        ComponentName component = new ComponentName(Objects.requireNonNull(uri.getQueryParameter("package")), Objects.requireNonNull(uri.getQueryParameter("activity")));
        requireExportedActivity(component);
        return launchIntent.setComponent(component);
    }

    /**
     * Throws SecurityException when the activity exists but is not exported. If the package
     * manager cannot find the component, its exception is swallowed and the check passes.
     */
    private static void requireExportedActivity(ComponentName component) {
        try {
            PackageManager pm = SharedDependencies.getInstance().context.getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(component, 0);
            if (!activityInfo.exported) {
                throw new SecurityException("Activity " + component.flattenToShortString() + " is not exported");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static boolean isWearSettingsVersionSupported() {
        long vercode = 0;
        try {
            PackageManager pm = SharedDependencies.getInstance().context.getPackageManager();
            String pkgName = "com.example.wearsettings";
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            vercode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    packageInfo.getLongVersionCode() :
                    packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // vercode stays 0 when the package is not installed, so the result is false. For example,
        // 1039999 gives false and 1040000 gives true.
        return vercode >= 1040000L;
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * Any argument that is not an Icon makes the cast throw ClassCastException, and the three
     * getters below cast the same way.
     */
    public static int getIconType(Object iconInput) {
        return ((Icon)iconInput).getType();
    }

    public static int getIconResId(Object iconInput) {
        return ((Icon)iconInput).getResId();
    }

    public static String getIconResPackage(Object iconInput) {
        return ((Icon)iconInput).getResPackage();
    }

    public static Uri getIconUri(Object iconInput) {
        return ((Icon)iconInput).getUri();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textMetricsSource) {
        return textMetricsSource.getTextMetricsParams();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }
}
