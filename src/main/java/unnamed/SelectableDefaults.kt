/*
 * Forwards to Selectable.updateSelection, passing every argument unchanged and in order, and adds
 * defaults so callers may leave out the handle flag, which defaults to the start handle, and the
 * raw selection, which defaults to none.
 */
package unnamed

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Because isStartHandle has a default but sits before required parameters, a caller that skips it
 * must pass containerCoordinates and selectionAdjustment by name.
 */
internal fun androidx.compose.foundation.text.selection.Selectable.updateSelectionWithDefaults(
    startPosition: Offset,
    endPosition: Offset,
    previousHandlePosition: Offset?,
    isStartHandle: Boolean = true,
    containerCoordinates: LayoutCoordinates,
    selectionAdjustment: SelectionAdjustment,
    rawSelection: Selection? = null
) = updateSelection(
    startPosition,
    endPosition,
    previousHandlePosition,
    isStartHandle,
    containerCoordinates,
    selectionAdjustment,
    rawSelection
)
