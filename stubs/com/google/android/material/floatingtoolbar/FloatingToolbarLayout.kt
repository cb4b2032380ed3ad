// Stand-in for Material's floating toolbar: which system window insets become margins (o left, q right, p top,
// r bottom), the last insets (t bottom, u top, v left, w right), and updateMargins() to apply them.
package com.google.android.material.floatingtoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class FloatingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var r = false
    @JvmField var t = 0
    @JvmField var u = 0
    @JvmField var v = 0
    @JvmField var w = 0

    /** Sets the flagged insets as margins. */
    fun updateMargins() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(if (o) v else 0, if (p) u else 0, if (q) w else 0, if (r) t else 0)
        layoutParams = params
    }
}
