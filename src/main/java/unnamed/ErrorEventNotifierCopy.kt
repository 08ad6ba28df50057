/*
 * Posts a new ErrorEvent on the shared bus each time run is called.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

class ErrorEventNotifierCopy {
    fun run() {
        BusProvider.getInstance().post(ErrorEvent())
    }
}
