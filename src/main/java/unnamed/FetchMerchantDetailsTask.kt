/*
 * Fetches merchant details for a user and reports the outcome on the event bus. The network call's
 * outcome is folded into one Response: a returned body becomes a success, and any exception
 * becomes an error response. A successful response goes to postMerchantDetailsEvent and any other
 * to postMerchantErrorEvent, each launched on the main dispatcher.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetailsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal suspend fun fetchMerchantDetailsTask(
    userId: Int,
    token: String,
    merchantId: Int,
) {
    // The service lookup sits inside the try, so a failure there also ends as the 500 error
    // response.
    val result: Response<MerchantDetailsResponse?> = try {
        val service = RetrofitClient.getTeltelinService()
        val request = MerchantDetailsRequest(token = token, merchantId = merchantId)
        Response.success(service.getMerchantDetails(userId, JsonBodyHelper.toStringMap(request)))
    } catch (exception: HttpException) {
        val errorBody = exception.response()?.errorBody()
        // Keep the server's HTTP code only when the error body passes the MerchantDetailsResponse
        // check; otherwise fall back to 500 with an empty body.
        val response =
            if ((errorBody as Any?) is MerchantDetailsResponse) {
                Response.error<MerchantDetailsResponse?>(
                    exception.code(),
                    errorBody!!,
                )
            } else {
                Response.error<Any>(500, ResponseBody.create(null, ""))
            }
        @Suppress("UNCHECKED_CAST")
        response as Response<MerchantDetailsResponse?>
    } catch (exception: Exception) {
        @Suppress("UNCHECKED_CAST")
        Response.error<Any>(500, ResponseBody.create(null, "")) as Response<MerchantDetailsResponse?>
    }

    if (result.isSuccessful) {
        CoroutineScope(Dispatchers.Main).launch {
            postMerchantDetailsEvent(result)
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            postMerchantErrorEvent()
        }
    }
}
