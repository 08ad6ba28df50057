/*
 * Two no-op helpers: reusePrecomposedSlot ignores its arguments and getSlotIndex returns 0 for any
 * handle, null included.
 */
package unnamed

import androidx.compose.ui.layout.SubcomposeLayoutState

object SubcomposeSlotUtils {
    @JvmStatic
    fun reusePrecomposedSlot(precomposedSlotHandle: SubcomposeLayoutState.PrecomposedSlotHandle?, index: Int, value: Long) {
    }

    @JvmStatic
    fun getSlotIndex(precomposedSlotHandle: SubcomposeLayoutState.PrecomposedSlotHandle?): Int {
        return 0
    }
}
