/*
 * MotionLayout that, when its direct parent is an AppBarLayout, subscribes to that app bar's
 * scroll offsets on attach and unsubscribes on detach; any other parent leaves its progress
 * untouched by scrolling.
 */
package com.lanletix.android.inboxdollars.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    // Drives the motion progress by how far the parent app bar has collapsed
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Maps the offset to a 0..1 fraction: range 300 and offset -150 give progress 0.5.
        progress = (-verticalOffset).toFloat() / appBarLayout.totalScrollRange
    }
}
