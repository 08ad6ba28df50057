/*
 * Spacing helpers that ignore the given arrangement: both return 0.dp, and defaultSpacing
 * delegates to zeroSpacing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun zeroSpacing(horizontal: Arrangement.Horizontal): Dp = 0.dp

fun defaultSpacing(horizontal: Arrangement.Horizontal): Dp = zeroSpacing(horizontal)
