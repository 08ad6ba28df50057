/*
 * Posts a new ErrorEvent on the bus obtained from BusProvider.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterOne() {
    BusProvider.getBus().post(ErrorEvent())
}
