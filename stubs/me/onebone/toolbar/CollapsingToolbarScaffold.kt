// Stand-in for the compose collapsing toolbar library (me.onebone.toolbar, not served here): a toolbar
// over a body. With EnterAlwaysCollapsed, scrolling the body up first collapses the toolbar, then slides it up
// out of view (offsetY goes from 0 to minus its height); scrolling down brings it back once the body is at
// its top.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import kotlin.math.max
import kotlin.math.roundToInt

enum class ScrollStrategy {
    EnterAlwaysCollapsed
}

/** The body's scope. */
interface CollapsingToolbarScaffoldScope

private object CollapsingToolbarScaffoldScopeInstance : CollapsingToolbarScaffoldScope

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState, initialOffsetY: Int = 0) {
    /** How far the toolbar is slid up: 0 in place, down to minus its height when out of view. */
    var offsetY: Int by mutableIntStateOf(initialOffsetY)
        internal set

    /** Slides the toolbar by delta within [-height, 0]; returns how much of delta it used. */
    internal fun slide(delta: Float): Float {
        val height = toolbarState.height
        if (height == Int.MAX_VALUE) return 0f
        val target = (offsetY + delta).roundToInt().coerceIn(-height, 0)
        val used = target - offsetY
        offsetY = target
        return used.toFloat()
    }
}

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState()
): CollapsingToolbarScaffoldState = remember { CollapsingToolbarScaffoldState(toolbarState) }

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable () -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit
) {
    val connection = remember(state, scrollStrategy) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val dy = available.y
                if (dy >= 0f) return Offset.Zero
                val collapsed = state.toolbarState.feedScroll(dy)
                val slid = state.slide(dy - collapsed)
                return Offset(0f, collapsed + slid)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                val dy = available.y
                if (dy <= 0f) return Offset.Zero
                val slid = state.slide(dy)
                val expanded = state.toolbarState.feedScroll(dy - slid)
                return Offset(0f, slid + expanded)
            }
        }
    }

    Layout(
        content = {
            Box(toolbarModifier) { toolbar() }
            Box { CollapsingToolbarScaffoldScopeInstance.body() }
        },
        modifier = modifier.nestedScroll(connection)
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables[0].measure(loose)
        val top = toolbarPlaceable.height + state.offsetY
        val bodyConstraints = if (constraints.hasBoundedHeight) {
            loose.copy(maxHeight = (constraints.maxHeight - top).coerceAtLeast(0))
        } else {
            loose
        }
        val bodyPlaceable = measurables[1].measure(bodyConstraints)
        val width = max(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else top + bodyPlaceable.height
        layout(width, height) {
            toolbarPlaceable.place(0, state.offsetY)
            bodyPlaceable.place(0, top)
        }
    }
}
