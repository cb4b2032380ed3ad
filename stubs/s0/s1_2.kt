// Stand-in for AndroidX core's window insets compat over the platform's WindowInsets: the insets (s1_2) with its
// implementation (a), the insets listener (p_2) and ViewCompat (m0). The compat type bits equal the platform's.
package s0

import android.view.View
import android.view.WindowInsets

class s1_2(@JvmField val insets: WindowInsets) {
    @JvmField
    val a = Impl(insets)

    /** The top system window inset. */
    fun d(): Int = insets.getInsets(WindowInsets.Type.systemBars()).top

    override fun equals(other: Any?): Boolean = other is s1_2 && other.insets == insets

    override fun hashCode(): Int = insets.hashCode()

    class Impl(private val insets: WindowInsets) {
        /** Whether the insets are consumed. */
        fun n(): Boolean = insets.isConsumed

        /** The insets of the given types. */
        fun f(typeMask: Int): Insets = insets.getInsets(typeMask).let { Insets(it.left, it.top, it.right, it.bottom) }
    }

    /** Left, top, right and bottom. */
    class Insets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
}

fun interface p_2 {
    fun e(view: View, insets: s1_2): s1_2
}

object m0 {
    @JvmField
    val a = Any()
}
