// Stands in for the Crashlytics task that sets one custom key.
package tasks;

import crashcore.CrashCore;

public final class SetCustomKeyTask implements Runnable {
    public final CrashCore core;
    public final String key;
    public final String value;

    public SetCustomKeyTask(CrashCore core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        core.setCustomKey(key, value);
    }
}
