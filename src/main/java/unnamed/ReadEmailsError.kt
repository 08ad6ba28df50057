/*
 * Posts a new ErrorEvent on the shared bus each call.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun ReadEmailsError() {
    BusProvider.bus.post(ErrorEvent())
}
