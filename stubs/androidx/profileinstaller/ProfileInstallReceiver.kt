// Stand-in for AndroidX's profile install receiver; its results are reported through TypedHolder as the
// diagnostics callback.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * Ignores every intent in this stub, unlike AndroidX, which acts on profile install requests.
     */
    override fun onReceive(context: Context, intent: Intent) {}
}
