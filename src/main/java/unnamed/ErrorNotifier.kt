/*
 * Posts a new ErrorEvent on the bus from BusProvider, nothing else.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun errorNotifier() {
    BusProvider.getBus().post(ErrorEvent())
}
