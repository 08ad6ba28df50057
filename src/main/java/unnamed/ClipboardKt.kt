/*
 * Reports whether the clipboard holds text that is non-null and non-empty.
 */
package unnamed

import androidx.compose.ui.platform.ClipboardManager

fun ClipboardManager.hasText(): Boolean = getText()?.isNotEmpty() == true
