/*
 * Posts a freshly created ErrorEvent through BusProvider's shared bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

private fun ErrorEventPosterSix() {
    BusProvider.getBus().post(ErrorEvent())
}
