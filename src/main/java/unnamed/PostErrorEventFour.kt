/*
 * Posts a new ErrorEvent to the shared bus each time run is called.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

class PostErrorEventFour {
    fun run() {
        BusProvider.bus.post(ErrorEvent())
    }
}
