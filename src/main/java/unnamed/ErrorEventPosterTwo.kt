/*
 * Posts an empty ErrorEvent on the bus returned by BusProvider.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterTwo() {
    BusProvider.getBus().post(ErrorEvent())
}
