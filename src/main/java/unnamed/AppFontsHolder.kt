/*
 * Exposes the bundled Open Sans fonts as one Compose FontFamily, so text can pick regular,
 * semibold, bold or extrabold by weight.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lanletix.android.inboxdollars.R

object AppFontsHolder {

    /**
     * Declared as a getter, so every read builds a new FontFamily.
     */
    val openSansFamily: FontFamily
        get() = FontFamily(
            Font(R.font.opensans_regular, weight = FontWeight.Normal),
            Font(R.font.opensans_bold, weight = FontWeight.Bold),
            Font(R.font.opensans_extrabold, weight = FontWeight.ExtraBold),
            Font(R.font.opensans_semibold, weight = FontWeight.SemiBold),
        )
}
