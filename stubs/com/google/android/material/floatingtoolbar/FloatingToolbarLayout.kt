// Stand-in for Material's floating toolbar: which system window insets become margins, the last insets, and
// updateMargins() to apply them.
package com.google.android.material.floatingtoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class FloatingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField var marginLeftSystemWindowInsets = false
    @JvmField var marginTopSystemWindowInsets = false
    @JvmField var marginRightSystemWindowInsets = false
    @JvmField var marginBottomSystemWindowInsets = false
    @JvmField var bottomInset = 0
    @JvmField var topInset = 0
    @JvmField var leftInset = 0
    @JvmField var rightInset = 0

    /** Sets the flagged insets as margins. */
    fun updateMargins() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            if (marginLeftSystemWindowInsets) leftInset else 0, if (marginTopSystemWindowInsets) topInset else 0,
            if (marginRightSystemWindowInsets) rightInset else 0, if (marginBottomSystemWindowInsets) bottomInset else 0
        )
        layoutParams = params
    }
}
