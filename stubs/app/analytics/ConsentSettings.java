// Stands in for the measurement consent settings: "G1" then one status code per consent type.
package app.analytics;

import java.util.EnumMap;

public final class ConsentSettings {
    public final int priority;
    public final EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);

    public ConsentSettings(int priority) {
        this.priority = priority;
    }

    public static ConsentStatus statusOf(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }

    public static ConsentSettings fromFlags(int priority, String flags) {
        ConsentSettings holder = new ConsentSettings(priority);
        ConsentType[] types = ConsentType.values();
        if (flags != null && flags.startsWith("G1")) {
            for (int i = 0; i < types.length && i + 2 < flags.length(); i++) {
                holder.statuses.put(types[i], statusOf(flags.charAt(i + 2)));
            }
        }
        return holder;
    }

    /** Anything but DENIED allows the type. */
    public boolean has(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }
}
