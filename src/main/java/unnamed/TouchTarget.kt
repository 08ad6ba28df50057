/*
 * Returns a fixed 48dp by 48dp size for both the minimum and the default touch target; the
 * ViewConfiguration argument is accepted but never read.
 */
package unnamed

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Touch target of 48dp x 48dp.
 */
internal fun getMinTouchTargetSize(viewConfiguration: ViewConfiguration): DpSize =
    DpSize(
        width = 48.dp,
        height = 48.dp
    )

internal fun getDefaultTouchTargetSize(viewConfiguration: ViewConfiguration): DpSize =
    getMinTouchTargetSize(viewConfiguration)
