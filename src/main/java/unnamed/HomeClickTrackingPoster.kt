/*
 * Posts a SecondHomeClickTrackingEvent to the BusProvider bus, wrapping a new BaseModel marked
 * successful, without making any network call.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.networking.events.SecondHomeClickTrackingEvent

fun HomeClickTrackingPoster() {
    BusProvider.get().post(
        SecondHomeClickTrackingEvent(
            BaseModel().apply {
                isSuccess = true
            }
        )
    )
}
