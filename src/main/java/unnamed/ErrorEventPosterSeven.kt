/*
 * Broadcasts an empty ErrorEvent to every subscriber of the shared bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterSeven() {
    BusProvider.getBus().post(ErrorEvent())
}
