/*
 * Holds a reusable composable that draws the back icon; an unspecified tint leaves the drawable in
 * its own colors instead of recoloring it.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.lanletix.android.inboxdollars.R

object GameDetailComposables {
    val backIconComposable: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_back_transparent),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}
