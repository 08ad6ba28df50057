/*
 * Posts a fresh ErrorEvent with no details on the shared bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun fallbackErrorEventPoster() {
    BusProvider.getBus().post(ErrorEvent())
}
