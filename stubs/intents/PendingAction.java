// Stand-in for AndroidX activity's intent-sender request.
package intents;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Not Parcelable and without a Builder, unlike the AndroidX class.
 */
public final class PendingAction {
    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public PendingAction(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
