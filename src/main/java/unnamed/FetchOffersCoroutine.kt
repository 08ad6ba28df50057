/*
 * Requests one page of app offers for a user and publishes the result on the event bus. run turns
 * the offset into a page number, sends the request inside ApiCoordinator.run, and maps any
 * exception to an error Response with code 500. On success it builds an OffersList from the body
 * and posts it as an AppOffersEvent on Dispatchers.Main. Otherwise it posts an ErrorEvent there.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.OffersList
import com.lanletix.android.inboxdollars.networking.events.AppOffersEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.AppOfferRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class FetchOffersCoroutine(
    private val userId: Int,
    private val offset: Int,
    private val pageSize: Int,
    private val token: String
) {
    suspend fun run() {
        val response = ApiCoordinator.run {
            try {
                val api = RetrofitClient.teltelinService
                // Integer division sets the page: offset 40 with pageSize 20 gives page 3, and
                // offset 25 gives page 2. A pageSize of 0 throws inside the try and ends as an
                // ErrorEvent.
                val requestMap = JsonBodyHelper.toStringMap(
                    AppOfferRequest(
                        // the offset is turned into a 1-based page number
                        pageNumber = offset / pageSize + 1,
                        pageSize = pageSize,
                        placementType = 800,
                        category = 5,
                        token = token
                    )
                )
                val body = api.getOffers(userId, requestMap)
                Response.success(body)
            } catch (e: HttpException) {
                val err: Any? = e.response()?.errorBody()
                if (err is OffersResponse) Response.error(e.code(), err as ResponseBody)
                else Response.error(500, ResponseBody.create(null, ""))
            } catch (e: Exception) {
                Response.error(500, ResponseBody.create(null, ""))
            }
        }

        if (response.isSuccessful) {
            val body = response.body()
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.bus.post(
                    AppOffersEvent(
                        OffersList().apply {
                            offers = body?.offers?.map { it.refresh() } ?: emptyList()
                            // With pageSize 20, 20 offers and totalCount 57 give 57, while 12
                            // offers give 12. A null totalCount falls back to the list size.
                            offerCount = if (offers.size >= pageSize) body?.totalCount ?: offers.size else offers.size
                            isSuccess = true
                        }
                    )
                )
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.bus.post(ErrorEvent())
            }
        }
    }
}
