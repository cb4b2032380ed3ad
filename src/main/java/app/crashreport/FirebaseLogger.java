package app.crashreport;

import android.util.Log;

public final class FirebaseLogger {
    public static final FirebaseLogger INSTANCE = new FirebaseLogger();

    /**
     * Levels 4 (INFO) and above always pass. Lower levels pass only if enabled for the
     * FirebaseCrashlytics tag.
     */
    public final boolean isLoggable(int level) {
        return level >= 4 || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String msg) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void verbose(String msg) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void warn(Exception e, String msg) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, e);
        }
    }
}
