// Stand-in for CoordinatorLayout's layout params: [a] is the child's behavior.
package c0

import android.view.ViewGroup

class e_2(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField
    var a: Any? = null
}
