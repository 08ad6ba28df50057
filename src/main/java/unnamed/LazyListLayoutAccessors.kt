/*
 * Gives Java callers static getters for lazy list layout values, plus a second set of differently
 * named methods that each forward to one of the first six, so each pair always returns the same
 * value.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.unit.IntSize

/**
 * Fixed default values for a [LazyListLayoutInfo]; the given info is not read.
 */
object LazyListLayoutAccessors {
    @JvmStatic
    fun getFirstVisibleItemIndex(info: LazyListLayoutInfo): Int = 0
    @JvmStatic
    fun getFirstVisibleItemScrollOffset(info: LazyListLayoutInfo): Int = 0
    @JvmStatic
    fun getContentPadding(info: LazyListLayoutInfo): Int = 0
    /**
     * Orientation is always Vertical and reverse layout always false, whatever the list is
     * actually configured with.
     */
    @JvmStatic
    fun getOrientation(info: LazyListLayoutInfo): Orientation = Orientation.Vertical
    @JvmStatic
    fun getReverseLayout(info: LazyListLayoutInfo): Boolean = false
    /**
     * IntSize.Zero is a size of 0 by 0.
     */
    @JvmStatic
    fun getViewportSize(info: LazyListLayoutInfo): IntSize = IntSize.Zero

    /**
     * Each alias calls through to its base getter, so changing a base getter changes its alias
     * too.
     */
    @JvmStatic
    fun getFirstVisibleIndex(info: LazyListLayoutInfo): Int = getFirstVisibleItemIndex(info)
    @JvmStatic
    fun getFirstVisibleOffset(info: LazyListLayoutInfo): Int = getFirstVisibleItemScrollOffset(info)
    @JvmStatic
    fun getContentPaddingValue(info: LazyListLayoutInfo): Int = getContentPadding(info)
    @JvmStatic
    fun getLayoutOrientation(info: LazyListLayoutInfo): Orientation = getOrientation(info)
    @JvmStatic
    fun isReverseLayout(info: LazyListLayoutInfo): Boolean = getReverseLayout(info)
    @JvmStatic
    fun getViewportSizeValue(info: LazyListLayoutInfo): IntSize = getViewportSize(info)
}
