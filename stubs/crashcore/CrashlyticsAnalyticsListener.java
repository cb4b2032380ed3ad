// Stands in for an analytics connector listener (Crashlytics' breadcrumb receiver): keeps the
// messages it is handed.
package crashcore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsAnalyticsListener {
    public final List<Bundle> messages = new ArrayList<>();

    public void onMessageTriggered(int id, Bundle extras) {
        messages.add(extras);
    }
}
