/*
 * Extensions on a nullable PlatformResolveInterceptor that return their argument unchanged, so
 * font family, weight index, style index and weight pass straight through, and the receiver is
 * never read, even when it is null.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformResolveInterceptor

internal fun PlatformResolveInterceptor?.resolveFontFamily(family: FontFamily?): FontFamily? = family

internal fun PlatformResolveInterceptor?.resolveFontWeightIndex(index: Int): Int = index

internal fun PlatformResolveInterceptor?.resolveFontStyleIndex(index: Int): Int = index

internal fun PlatformResolveInterceptor?.resolveFontWeight(fontWeight: FontWeight): FontWeight = fontWeight
