/*
 * Posts a new ErrorEvent to BusProvider's bus on the caller's thread.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun genericErrorPoster() {
    BusProvider.get().post(ErrorEvent())
}
