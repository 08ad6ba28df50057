/*
 * Wraps Compose's PathMeasure.getSegment so callers may omit startWithMoveTo, which defaults to
 * true, and returns its Boolean result.
 */
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

fun PathMeasure.getSegmentWithDefaults(
        startDistance: Float,
        stopDistance: Float,
        destination: Path,
        startWithMoveTo: Boolean = true
): Boolean = getSegment(startDistance, stopDistance, destination, startWithMoveTo)
