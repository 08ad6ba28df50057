/*
 * Sends a freshly built ErrorEvent through the bus from BusProvider.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterFour() {
    BusProvider.getBus().post(ErrorEvent())
}
