package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.PlatformTextInputService

/**
 * A null service is accepted, and neither argument is read.
 */
object TextInputUtils {

    /**
     * Does nothing with the given [Rect].
     */
    fun validateRect(platformTextInputService: PlatformTextInputService?, rect: Rect) {
    }
}
