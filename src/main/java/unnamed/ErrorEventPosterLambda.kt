/*
 * Posts an ErrorEvent to the bus; the WinIt redeem coroutine calls this on failure.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun ErrorEventPosterLambda() {
    BusProvider.getBus().post(ErrorEvent())
}
