// Stand-in for CoordinatorLayout's layout params: [a] is the child's behavior.
package c0

import android.view.ViewGroup
import android.widget.FrameLayout

class e_2 : FrameLayout.LayoutParams {
    constructor(width: Int, height: Int) : super(width, height)
    constructor(source: ViewGroup.MarginLayoutParams) : super(source)

    @JvmField
    var a: Any? = null
}
