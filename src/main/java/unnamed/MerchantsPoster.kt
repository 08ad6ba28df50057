package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.MerchantsEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsResponse
import retrofit2.Response

/**
 * Posts MerchantsEvent to the global event bus for a merchants response
 * */
class MerchantsPoster(private val response: Response<MerchantsResponse>, private val tag: String) {

    /**
     * Posts an event on the global event bus with the response body, or an error event when the body is missing
     * */
    suspend operator fun invoke() {
        // Only the body is checked: an unsuccessful Retrofit response has a null body, so it
        // yields ErrorEvent.
        val body = response.body()
        if (body == null) BusProvider.eventBus.post(ErrorEvent())
        else BusProvider.eventBus.post(MerchantsEvent(body, tag))
    }
}
