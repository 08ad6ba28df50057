/*
 * Posts a new ErrorEvent on the bus when paid emails fail to load.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun paidEmailsErrorNotifier() {
    BusProvider.getBus().post(ErrorEvent())
}
