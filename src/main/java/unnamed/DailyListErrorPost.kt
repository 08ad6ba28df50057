/*
 * Posts a new ErrorEvent on the bus each time it is invoked.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

internal class DailyListErrorPost {
    suspend operator fun invoke() {
        BusProvider.get().post(ErrorEvent())
    }
}
