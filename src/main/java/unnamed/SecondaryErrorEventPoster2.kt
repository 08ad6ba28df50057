/*
 * Posts a new ErrorEvent on the shared bus each time post runs.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

class SecondaryErrorEventPoster2 {
    fun post() {
        BusProvider.bus.post(ErrorEvent())
    }
}
