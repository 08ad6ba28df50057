/*
 * Holds a reusable composable row lambda that shows the view_other_games string resource as text
 * tinted with Sushi, for use as button content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lanletix.android.inboxdollars.R
import com.teltelin.swagbucksmobile.view.ui.theme.Sushi

internal object GameDetailsComposableSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.view_other_games),
            color = Sushi,
        )
    }
}
