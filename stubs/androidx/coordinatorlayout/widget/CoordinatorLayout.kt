// Stand-in for AndroidX's CoordinatorLayout: a frame that keeps its last window insets (B) and whether it draws the
// status bar background (C). Its children get the coordinator's own layout params (c0.e_2).
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import c0.e_2
import s0.s1_2

class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    var B: s1_2? = null

    @JvmField
    var C: Boolean = false

    override fun generateDefaultLayoutParams() = e_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) =
        if (p is ViewGroup.MarginLayoutParams) e_2(p) else e_2(p.width, p.height)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is e_2
}
