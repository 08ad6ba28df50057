package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Always reports zero size, regardless of the input area.
 */
val PointerInputScope.size: Size get() = Size.Zero

// Default is false; assigned values are ignored.
var PointerInputScope.defaultInterceptOutOfBoundsChildEvents: Boolean
    get() = false
    set(value) {}
