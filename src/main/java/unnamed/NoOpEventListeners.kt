/*
 * Gives every image request Coil's shared no-op EventListener, ignoring the request itself.
 */
package unnamed

import coil.EventListener
import coil.request.ImageRequest

fun ImageRequest.createEventListener(): EventListener {
    return EventListener.NONE
}
