/*
 * Always returns null for any `Measured` receiver.
 */
package unnamed

import androidx.compose.ui.layout.Measured

fun Measured.getParentData(): Any? {
    return null
}
