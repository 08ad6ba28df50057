/*
 * Posts a new, empty ErrorEvent to the shared event bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterFive() {
    BusProvider.getBus().post(ErrorEvent())
}
