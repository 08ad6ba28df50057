/*
 * Resolves string resources through the application context, so any holder of this singleton gets
 * the generic error, no-connection and timeout texts without needing a Context.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.lanletix.android.inboxdollars.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorMessages @Inject constructor(
    @ApplicationContext val context: Context,
) {
    /**
     * Computed once when the singleton is built; later reads return the stored strings.
     */
    val errorText = resolveString(R.string.error)
    val noInternetText = resolveString(R.string.no_internet_connection_error)
    val timeoutText = resolveString(R.string.timeout)

    fun resolveString(@StringRes stringId: Int): String = context.getString(stringId)
}
