package app.crashreport;

import android.util.Log;

public final class FirebaseLogger {
    public static final FirebaseLogger INSTANCE = new FirebaseLogger();

    /**
     * Levels INFO and above always pass. Lower levels pass only if enabled for the
     * FirebaseCrashlytics tag.
     */
    public final boolean isLoggable(int level) {
        return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void verbose(String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void warn(Exception e, String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, e);
        }
    }
}
