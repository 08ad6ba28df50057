/*
 * Reports a paid email details failure as a bare ErrorEvent on the bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun paidEmailErrorPost() {
    BusProvider.getBus().post(ErrorEvent())
}
