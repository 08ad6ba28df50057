/*
 * Both extensions return zero dp, and getSpacing simply inlines a call to getDefaultSpacing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Arrangement.Vertical.getDefaultSpacing(): Dp = 0.dp

inline fun Arrangement.Vertical.getSpacing(): Dp =
    getDefaultSpacing()
