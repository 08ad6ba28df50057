package unnamed

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

/**
 * Calls [TransformScope.transformBy], using the default value for each omitted argument.
 */
fun TransformScope.transformBy(
    zoomChange: Float = 1f,
    panChange: Offset = Offset.Zero,
    rotationChange: Float = 0f
) = transformBy(zoomChange = zoomChange, panChange = panChange, rotationChange = rotationChange)
