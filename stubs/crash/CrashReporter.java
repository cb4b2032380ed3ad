// Stands in for Firebase Crashlytics' entry point, holding its core.
package crash;

import crashcore.CrashCore;

public final class CrashReporter {
    public final CrashCore core;

    public CrashReporter(CrashCore core) {
        this.core = core;
    }
}
