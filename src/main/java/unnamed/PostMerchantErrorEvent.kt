/*
 * Posts a bare ErrorEvent to the bus when a merchant details request fails.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

internal suspend fun postMerchantErrorEvent() {
    BusProvider.bus.post(ErrorEvent())
}
