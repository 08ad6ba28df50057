/*
 * Posts a bare ErrorEvent on the bus, carrying no failure details.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun ErrorEventPosterFourth() {
    BusProvider.get().post(ErrorEvent())
}
