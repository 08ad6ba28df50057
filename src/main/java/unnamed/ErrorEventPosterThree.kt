/*
 * Sends a new ErrorEvent to subscribers of the shared event bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterThree() {
    BusProvider.getBus().post(ErrorEvent())
}
