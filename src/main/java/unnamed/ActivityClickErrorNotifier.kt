/*
 * Posts a new ErrorEvent on the bus when activity click reporting fails.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun activityClickErrorNotifier() {
    BusProvider.getBus().post(ErrorEvent())
}
