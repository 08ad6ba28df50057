/*
 * Calls FontFamily.Resolver.resolve with each argument either taken from the caller or replaced by
 * a fixed default, chosen by bits of mask.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

object FontFamilyResolverDefaults {
    // Each bit of mask selects the default value for one argument
    @JvmStatic
    fun resolveWithDefaults(
        resolver: FontFamily.Resolver,
        fontFamily: FontFamily?,
        fontWeight: FontWeight?,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis,
        mask: Int,
        marker: Any?
    ): State<Any> {
        // A non-null marker aborts before the resolver is called.
        if (marker != null) {
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ")
        }
        // For mask 6, weight and style become Normal while family and synthesis pass through; with
        // bit 2 clear, a null fontWeight throws at the !! operator.
        return resolver.resolve(
            if ((mask and 1) != 0) null else fontFamily,
            if ((mask and 2) != 0) FontWeight.Normal else fontWeight!!,
            if ((mask and 4) != 0) FontStyle.Normal else fontStyle,
            if ((mask and 8) != 0) FontSynthesis.All else fontSynthesis
        )
    }
}
