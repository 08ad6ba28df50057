/*
 * Turns a merchant details response into a bus event: a MerchantDetailsEvent carrying the body, or
 * an ErrorEvent when the body is null, which a successful response can still have.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.MerchantDetailsEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetailsResponse
import retrofit2.Response

internal suspend fun postMerchantDetailsEvent(result: Response<MerchantDetailsResponse?>) {
    val body = result.body()
    if (body == null) {
        BusProvider.bus.post(ErrorEvent())
    } else {
        BusProvider.bus.post(MerchantDetailsEvent(body))
    }
}
