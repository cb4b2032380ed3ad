// Stand-in for AndroidX's CoordinatorLayout: a frame that keeps its last window insets (B) and whether it draws the
// status bar background (C).
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import s0.s1_2

class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    var B: s1_2? = null

    @JvmField
    var C: Boolean = false
}
