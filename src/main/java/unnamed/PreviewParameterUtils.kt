/*
 * Counts the values a preview parameter provider yields by walking its whole sequence;
 * dispatchCountValues returns the same result.
 */
package unnamed

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.IOException

// Number of values the provider yields.
@Throws(IOException::class)
fun countValues(provider: PreviewParameterProvider<*>): Int = provider.values.count()

@Throws(IOException::class)
fun dispatchCountValues(provider: PreviewParameterProvider<*>): Int = countValues(provider)
