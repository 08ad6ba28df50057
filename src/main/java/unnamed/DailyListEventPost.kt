/*
 * Converts one daily-list Response into exactly one bus event, a DailyListEvent carrying the
 * parsed body or an ErrorEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.DailyListEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList
import retrofit2.Response

internal class DailyListEventPost(private val response: Response<DailyList>) {

    suspend operator fun invoke() {
        // Retrofit's body() is null for error responses, so those also end as ErrorEvent.
        val body = response.body()
        if (body == null) {
            BusProvider.get().post(ErrorEvent())
        } else {
            BusProvider.get().post(DailyListEvent(body))
        }
    }
}
