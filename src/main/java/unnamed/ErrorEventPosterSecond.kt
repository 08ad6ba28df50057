/*
 * Sends one new ErrorEvent through the bus from BusProvider.getEventBus().
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun postErrorEventSecond() {
    BusProvider.getEventBus().post(ErrorEvent())
}
