/*
 * Posts a new, empty ErrorEvent to the bus from BusProvider.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun genericErrorEventPoster() {
    BusProvider.getBus().post(ErrorEvent())
}
