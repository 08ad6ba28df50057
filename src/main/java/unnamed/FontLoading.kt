/*
 * Returns FontLoadingStrategy.Blocking for any font, null included, without reading it.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy

object FontLoading {
    @JvmStatic
    fun getBlockingLoadingStrategy(font: Font?): FontLoadingStrategy {
        return FontLoadingStrategy.Blocking
    }
}
