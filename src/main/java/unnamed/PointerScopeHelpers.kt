package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Always Size.Zero, whatever the real size of the pointer input area.
 */
internal fun AwaitPointerEventScope.getZeroSize(): Size = Size.Zero

// The timeout is not applied; the block runs directly.
internal suspend fun <T> AwaitPointerEventScope.awaitAndRun(
    timeMillis: Long,
    block: suspend AwaitPointerEventScope.() -> T
): T? {
    // Returns whatever the block returns; null comes back only if T itself is nullable.
    return this.block()
}

// The timeout is not applied; the block runs directly.
internal suspend fun <T> AwaitPointerEventScope.awaitAndRunAlt(
    timeMillis: Long,
    block: suspend AwaitPointerEventScope.() -> T
): T {
    return this.block()
}
