package unnamed

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.models.OffersList
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.MerchantFavoriteUpdatedEvent
import com.lanletix.android.inboxdollars.networking.events.OffersEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantFavoriteRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

object ApiCoordinator {

    // ── Action Classes ────────────────────────────────────────────────────────────

    /**
     * Calls getOffers() and posts the result.
     * Handles HttpException unwrapping, success/failure event dispatch,
     * and the OffersResponse → OffersList model mapping.
     */
    class FetchOffersAction(
        private val requestId: Int,
        private val offset: Int,
        private val pageSize: Int,
        private val filter: Int,
        private val token: String,
        private val sort: String
    ) {
        /**
         * Every request outcome ends in exactly one bus event: OffersEvent on success, ErrorEvent
         * otherwise.
         */
        suspend operator fun invoke() {
            val response = try {
                val service = RetrofitClient.getTeltelinService()
                // Converts the zero-based item offset into a one-based page number, e.g. offset 40
                // with pageSize 20 asks for page 3. A pageSize of 0 throws here and is reported as
                // an error below.
                val response = service.getOffers(
                    requestId,
                    JsonBodyHelper.toStringMap(OffersRequest(
                        offset / pageSize + 1,
                        pageSize,
                        filter,
                        token,
                        sort
                    ))
                )
                // Wrapping the result lets success and both failure paths share the single
                // isSuccessful check.
                Response.success(response)
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()
                if ((errorBody as Any?) is OffersResponse) {
                    Response.error<OffersResponse>(e.code(), errorBody!!)
                } else {
                    // Other HTTP failures collapse to a 500 with an empty body, so they reach the
                    // ErrorEvent branch.
                    Response.error<OffersResponse>(500, ResponseBody.create(null, ""))
                }
            } catch (e: Exception) {
                // Network errors, mapping errors and any other exception end up in the ErrorEvent
                // branch too.
                Response.error<OffersResponse>(500, ResponseBody.create(null, ""))
            }

            if (response.isSuccessful) {
                val offersResponse = response.body()
                // Posting from the Main dispatcher means bus subscribers run on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    val offersList = OffersList()
                    // A missing body or offers list yields an empty page rather than an error.
                    val list = (offersResponse?.offers?.map { it.refresh() } ?: listOf())
                    offersList.setOffers(list)
                    // A full page means more results may exist, so use the server's total
                    offersList.setOfferCount(
                        if (offersList.offers.size >= pageSize && offersResponse != null)
                            offersResponse.totalCount
                        else
                            offersList.offers.size
                    )
                    offersList.setSuccess(true)
                    // The event carries the requested offset so receivers can tell which page
                    // arrived.
                    BusProvider.getBus().post(OffersEvent(offset, offersList))
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getBus().post(ErrorEvent())
                }
            }
        }
    }

    /**
     * Calls addMerchantFavorite() and posts the result.
     */
    class AddMerchantFavoriteAction(
        private val requestId: Int,
        private val merchantIdValue: String,
        private val merchantId: Int
    ) {
        suspend operator fun invoke() {
            val response = try {
                val service = RetrofitClient.getTeltelinService()
                val response = service.addMerchantFavorite(
                    requestId,
                    JsonBodyHelper.toStringMap(MerchantFavoriteRequest(merchantIdValue, merchantId))
                )
                Response.success(response)
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()
                if ((errorBody as Any?) is BaseModel) {
                    Response.error<BaseModel>(e.code(), errorBody!!)
                } else {
                    Response.error<BaseModel>(500, ResponseBody.create(null, ""))
                }
            } catch (e: Exception) {
                Response.error<BaseModel>(500, ResponseBody.create(null, ""))
            }

            if (response.isSuccessful) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A successful status with no body is still reported as a failure.
                    if (response.body() == null) {
                        BusProvider.getBus().post(ErrorEvent())
                    } else {
                        BusProvider.getBus().post(MerchantFavoriteUpdatedEvent(merchantId, true))
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getBus().post(ErrorEvent())
                }
            }
        }
    }

    /**
     * Posts an [ErrorEvent] on the bus.
     */
    class PostErrorEventAction {
        suspend operator fun invoke() {
            // Unlike the actions above, this posts on the caller's thread without switching to
            // Main.
            BusProvider.getBus().post(ErrorEvent())
        }
    }

    /**
     * Posts an [ErrorEvent] on the bus.
     */
    class PostErrorEventFallbackAction {
        suspend operator fun invoke() {
            BusProvider.getBus().post(ErrorEvent())
        }
    }

    /**
     * Posts an [ErrorEvent] on the bus.
     */
    class PostErrorEventLaterAction {
        suspend operator fun invoke() {
            BusProvider.getBus().post(ErrorEvent())
        }
    }
}
