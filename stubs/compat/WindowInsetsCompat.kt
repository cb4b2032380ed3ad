// Stand-in for AndroidX core's window insets compat over the platform's WindowInsets: the insets (WindowInsetsCompat)
// with its implementation (impl), the insets listener (OnApplyWindowInsetsListener) and ViewCompat. The compat type
// bits equal the platform's.
package compat

import android.view.View
import android.view.WindowInsets

class WindowInsetsCompat(@JvmField val insets: WindowInsets) {
    @JvmField
    val impl = Impl(insets)

    /** The top system window inset. */
    fun getSystemWindowInsetTop(): Int = insets.getInsets(WindowInsets.Type.systemBars()).top

    override fun equals(other: Any?): Boolean = other is WindowInsetsCompat && other.insets == insets

    override fun hashCode(): Int = insets.hashCode()

    class Impl(private val insets: WindowInsets) {
        /** Whether the insets are consumed. */
        fun isConsumed(): Boolean = insets.isConsumed

        /** The insets of the given types. */
        fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask).let { Insets(it.left, it.top, it.right, it.bottom) }
    }

    /** Left, top, right and bottom. */
    class Insets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
}

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

object ViewCompat {
    /** Read only to load ViewCompat where the shrinker inlined one of its calls. */
    @JvmField
    val initMarker = Any()
}
