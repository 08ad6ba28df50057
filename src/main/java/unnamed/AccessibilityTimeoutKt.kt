/*
 * Wraps the Compose accessibility manager's recommended-timeout call so callers can pass only the
 * original timeout, with every content flag defaulting to false.
 */
package unnamed

import androidx.compose.ui.platform.AccessibilityManager

fun AccessibilityManager.calculateTimeoutWithDefaults(
        originalTimeoutMillis: Long,
        includeIcons: Boolean = false,
        includeText: Boolean = false,
        includeControls: Boolean = false
): Long = calculateRecommendedTimeoutMillis(originalTimeoutMillis, includeIcons, includeText,
        includeControls)
