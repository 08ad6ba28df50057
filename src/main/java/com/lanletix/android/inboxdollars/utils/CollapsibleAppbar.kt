/*
 * App bar that registers itself as its own offset listener while attached to a window and drops
 * the registration on detach, so elevation changes happen only while shown; the elevation value is
 * read once from resources at construction.
 */
package com.lanletix.android.inboxdollars.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.lanletix.android.inboxdollars.R

class CollapsibleAppbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppBarLayout(context, attrs, defStyleAttr),
    AppBarLayout.OnOffsetChangedListener {
    private val elevation =
        context.resources.getDimension(R.dimen.cardview_default_elevation)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    // Elevate the app bar only once it is fully collapsed
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is zero or negative, so negating it over the scroll range gives 0 when
        // expanded and 1 when collapsed: range 200 with offset -200 gives 1f and the stored
        // elevation, while -100 gives 0.5f and 0f.
        appBarLayout.elevation = if ((-verticalOffset).toFloat() / appBarLayout.totalScrollRange == 1f)
            elevation
        else
            0f
    }
}
