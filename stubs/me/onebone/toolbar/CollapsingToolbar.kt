// Stand-in for the compose collapsing toolbar library (me.onebone.toolbar, not served here): the toolbar
// takes the height of its tallest child when expanded and of its shortest when collapsed; its state's height
// moves between the two as the content scrolls.
package me.onebone.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) {
    /** The toolbar's current height in pixels (Int.MAX_VALUE until it is first measured). */
    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        private set

    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        private set

    /** 1 when fully expanded, 0 when fully collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight) 1f else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    internal fun setBounds(min: Int, max: Int) {
        if (minHeight != min) minHeight = min
        if (maxHeight != max) maxHeight = max
        val clamped = height.coerceIn(min, max)
        if (height != clamped) height = clamped
    }

    /** Grows (delta > 0) or shrinks the toolbar within its bounds; returns how much of delta it used. */
    internal fun feedScroll(delta: Float): Float {
        if (maxHeight == Int.MAX_VALUE) return 0f
        val target = (height + delta).roundToInt().coerceIn(minHeight, maxHeight)
        val used = target - height
        height = target
        return used.toFloat()
    }
}

@Composable
fun rememberCollapsingToolbarState(initial: Int = Int.MAX_VALUE): CollapsingToolbarState =
    remember { CollapsingToolbarState(initial) }

@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    clipToBounds: Boolean = true,
    collapsingToolbarState: CollapsingToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit
) {
    Layout(
        content = { CollapsingToolbarScopeInstance.content() },
        modifier = if (clipToBounds) modifier.clipToBounds() else modifier
    ) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity)
        val placeables = measurables.map { it.measure(childConstraints) }
        val data = measurables.map { it.parentData as? CollapsingToolbarData }
        val minHeight = (placeables.minOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val maxHeight = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        collapsingToolbarState.setBounds(minHeight, maxHeight)
        val height = collapsingToolbarState.height
        val progress = collapsingToolbarState.progress
        val collapsedBy = maxHeight - height

        layout(width, height) {
            placeables.forEachIndexed { i, placeable ->
                val childData = data[i]
                childData?.progressListener?.onProgressUpdate(progress)
                val road = childData?.road
                when {
                    road != null -> {
                        val size = IntSize(placeable.width, placeable.height)
                        val space = IntSize(width, height)
                        val collapsed = road.whenCollapsed.align(size, space, layoutDirection)
                        val expanded = road.whenExpanded.align(size, space, layoutDirection)
                        placeable.place(
                            IntOffset(
                                (collapsed.x + (expanded.x - collapsed.x) * progress).roundToInt(),
                                (collapsed.y + (expanded.y - collapsed.y) * progress).roundToInt()
                            )
                        )
                    }
                    childData?.pin == true -> placeable.place(0, 0)
                    childData != null && childData.parallaxRatio != 0f ->
                        placeable.place(0, -(collapsedBy * childData.parallaxRatio).roundToInt())
                    else -> placeable.place(0, -collapsedBy)
                }
            }
        }
    }
}
