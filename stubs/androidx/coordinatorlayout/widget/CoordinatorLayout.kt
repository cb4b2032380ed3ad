// Stand-in for AndroidX's CoordinatorLayout: a frame that keeps its last window insets (lastInsets) and whether it
// draws the status bar background (drawStatusBarBackground). Its children get the coordinator's own layout params
// (LayoutParams).
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import compat.WindowInsetsCompat

class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    var lastInsets: WindowInsetsCompat? = null

    @JvmField
    var drawStatusBarBackground: Boolean = false

    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) =
        if (p is ViewGroup.MarginLayoutParams) LayoutParams(p) else LayoutParams(p.width, p.height)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    /** Stand-in for CoordinatorLayout's layout params: [behavior] is the child's behavior. */
    class LayoutParams : FrameLayout.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        @JvmField
        var behavior: Any? = null
    }
}
