// Stands in for the measurement config: flags with defaults, and per-app values
// (keyed "appId:flag name") that override them.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public final class ConfigKeys {
    public static final Flag<Long> INITIAL_BACKOFF = new Flag<>("measurement.upload.initial_upload_delay_time", 15000L);
    public static final Flag<Long> MAX_BACKOFF = new Flag<>("measurement.upload.max_upload_delay_time", 3600000L);
    public static final Flag<String> STRING_FLAG = new Flag<>("measurement.test.string_flag", "---");
    public static final Flag<Long> LONG_FLAG = new Flag<>("measurement.test.long_flag", -1L);
    public static final Flag<Integer> INT_FLAG = new Flag<>("measurement.test.int_flag", -2);
    public static final Flag<Double> DOUBLE_FLAG = new Flag<>("measurement.test.double_flag", -3.0);
    public static final Flag<Boolean> BOOLEAN_FLAG = new Flag<>("measurement.test.boolean_flag", false);

    public final Map<String, String> values = new HashMap<>();

    public static final class Flag<T> {
        public final String name;
        public final T defaultValue;

        Flag(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public T get(T override) {
            return override != null ? override : defaultValue;
        }
    }

    private String raw(String appId, Flag<?> flag) {
        return values.get(appId + ":" + flag.name);
    }

    public String getString(String appId, Flag<String> flag) {
        return flag.get(raw(appId, flag));
    }

    public long getLong(String appId, Flag<Long> flag) {
        String raw = raw(appId, flag);
        return flag.get(raw == null ? null : Long.valueOf(raw));
    }

    public int getInt(String appId, Flag<Integer> flag) {
        String raw = raw(appId, flag);
        return flag.get(raw == null ? null : Integer.valueOf(raw));
    }

    public double getDouble(String appId, Flag<Double> flag) {
        String raw = raw(appId, flag);
        return flag.get(raw == null ? null : Double.valueOf(raw));
    }

    public boolean getBoolean(String appId, Flag<Boolean> flag) {
        String raw = raw(appId, flag);
        return flag.get(raw == null ? null : Boolean.valueOf(raw));
    }
}
