// Stands in for the measurement consent settings: "G1" then one status code per consent type.
package app.analytics;

import java.util.EnumMap;

public final class ListFlagHolder {
    public final int priority;
    public final EnumMap<ListHolder, ConsentStatus> statuses = new EnumMap<>(ListHolder.class);

    public ListFlagHolder(int priority) {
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

    public static ListFlagHolder fromFlags(int priority, String flags) {
        ListFlagHolder holder = new ListFlagHolder(priority);
        ListHolder[] types = ListHolder.values();
        if (flags != null && flags.startsWith("G1")) {
            for (int i = 0; i < types.length && i + 2 < flags.length(); i++) {
                holder.statuses.put(types[i], statusOf(flags.charAt(i + 2)));
            }
        }
        return holder;
    }

    /** Anything but DENIED allows the type. */
    public boolean has(ListHolder type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }
}
