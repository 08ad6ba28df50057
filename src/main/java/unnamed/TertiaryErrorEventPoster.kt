/*
 * Publishes a new ErrorEvent on the shared bus, with no arguments.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun tertiaryErrorEventPoster() {
    BusProvider.getBus().post(ErrorEvent())
}
