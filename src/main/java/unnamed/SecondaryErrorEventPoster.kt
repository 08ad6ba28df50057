/*
 * Posts an ErrorEvent carrying no details to the BusProvider bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun secondaryErrorEventPoster() {
    BusProvider.getBus().post(ErrorEvent())
}
