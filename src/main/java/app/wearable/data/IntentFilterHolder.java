/*
 * Holds a binder, an array of IntentFilters and two strings, keeping each reference as passed
 * rather than copied.
 */
package app.wearable.data;

import android.content.IntentFilter;
import android.os.IBinder;

public final class IntentFilterHolder {
    public final IBinder binder;
    public final IntentFilter[] filters;
    public final String first;
    public final String second;

    public IntentFilterHolder(IBinder binder, IntentFilter[] filters, String first, String second) {
        this.binder = binder;
        this.filters = filters;
        this.first = first;
        this.second = second;
    }
}
