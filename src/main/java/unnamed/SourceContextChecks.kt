/*
 * Reports false for any source context, null included, without reading it.
 */
package unnamed

import androidx.compose.ui.tooling.data.SourceContext

object SourceContextChecks {
    @JvmStatic
    fun isRecording(context: SourceContext?): Boolean {
        return false
    }
}
