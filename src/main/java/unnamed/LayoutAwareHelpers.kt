/*
 * Layout callbacks on a nullable LayoutAwareModifierNode that return Unit without touching the
 * receiver, covering lookahead placement, placement and remeasure, so callers need no null check
 * on the node.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadLayoutCoordinates
import androidx.compose.ui.unit.IntSize

internal fun androidx.compose.ui.node.LayoutAwareModifierNode?.onLookaheadPlaced(
    coordinates: LookaheadLayoutCoordinates
) = Unit

internal fun androidx.compose.ui.node.LayoutAwareModifierNode?.onPlaced(coordinates: LayoutCoordinates) = Unit

internal fun androidx.compose.ui.node.LayoutAwareModifierNode?.onRemeasured(size: IntSize) = Unit
