/*
 * Posts a new ErrorEvent to the BusProvider bus from the calling thread.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun ErrorEventPoster7() {
    BusProvider.get().post(ErrorEvent())
}
