/*
 * Holds one Compose color, primaryColor, in an immutable data class compared by value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class CopierContext(
    val primaryColor: Color
)
