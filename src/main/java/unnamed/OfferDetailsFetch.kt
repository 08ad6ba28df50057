package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.OfferDetailsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OfferDetailsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches the details of a single offer from the server and hands the
 * result over to the main thread.
 *
 * Input:
 * - offerId: Int
 * - token
 * - placementIdValue
 * - showDetails
 */
internal class OfferDetailsFetch(
    private val offerId: Int,
    private val token: String,
    private val placementIdValue: Long,
    private val showDetails: Boolean,
) {

    suspend operator fun invoke() {
        // Every failure but cancellation becomes an error Response, so the single isSuccessful
        // check below routes each call that is not cancelled to exactly one event.
        val response = try {
            val teltelinService = RetrofitClient.getTeltelinService()
            Response.success(
                teltelinService.getOfferDetails(
                    offerId,
                    JsonBodyHelper.toStringMap(OfferDetailsRequest(token, placementIdValue)),
                )
            )
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            // The server's error body is only forwarded when it matches the expected model
            if ((errorBody as Any?) is OfferDetailsResponse) {
                Response.error(e.code(), errorBody!!)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network, parsing or any other non-HTTP failure is reported as status 500 with an
            // empty body.
            Response.error(500, ResponseBody.create(null, ""))
        }
        if (response.isSuccessful) {
            // A fresh scope is not tied to the caller, so cancelling the caller does not stop the
            // post, and invoke returns without waiting.
            CoroutineScope(Dispatchers.Main).launch {
                ApiCoordinator.postOfferDetailsEvent(response.body(), showDetails, response)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                ApiCoordinator.postOfferErrorEvent()
            }
        }
    }
}
