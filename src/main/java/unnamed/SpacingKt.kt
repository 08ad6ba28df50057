/*
 * Compose arrangement helpers in which the default spacing resolves to zero dp, whatever the
 * receiver.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Arrangement.HorizontalOrVertical.defaultSpacing(): Dp = zeroSpacing()

fun Arrangement.HorizontalOrVertical.zeroSpacing(): Dp = 0.dp
