package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/** Always reports that forward scrolling is possible **/
@Suppress("UnusedReceiverParameter")
fun ScrollableState.canScrollForward() = true

/** Always reports that backward scrolling is possible **/
@Suppress("UnusedReceiverParameter")
fun ScrollableState.canScrollBackward() = true

/** A compat version of canScrollForward **/
fun ScrollableState.canScrollForwardCompat() = canScrollForward()
/** A compat version of canScrollBackward **/
fun ScrollableState.canScrollBackwardCompat() = canScrollBackward()
