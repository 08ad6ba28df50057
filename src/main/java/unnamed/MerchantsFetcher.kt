/*
 * Loads one page of merchants for a token and sort value, and turns the call's result or any
 * exception into a Response. A successful response goes to MerchantsPoster together with the sort
 * value. A failure goes to MerchantsErrorPoster. Each is launched on the main dispatcher, so this
 * function returns without waiting for them.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.HttpURLConnection

suspend fun merchantsFetcher(
    page: Int,
    token: String,
    sortValue: String
) {
    var response: Response<MerchantsResponse>
    try {
        response = Response.success(
            RetrofitClient
                .getTeltelinService()
                .getMerchants(
                    page,
                    JsonBodyHelper.toStringMap(
                        MerchantsRequest(
                            token,
                            sortValue
                        )
                    )
                )
        )
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        response =
            if (errorBody != null && (errorBody as Any) is MerchantsResponse) {
                Response.error(e.code(), errorBody)
            } else {
                // Otherwise the HTTP error is replaced by a 500 with an empty body. Either way
                // isSuccessful is false, so a 404, for example, also reaches the error branch.
                Response.error(HttpURLConnection.HTTP_INTERNAL_ERROR, ResponseBody.create(null, ""))
            }
    } catch (e: Exception) {
        response =
            Response.error(HttpURLConnection.HTTP_INTERNAL_ERROR, ResponseBody.create(null, ""))
    }
    if (response.isSuccessful) {
        // The launched coroutine captures response and sortValue after this function has finished
        // with them.
        CoroutineScope(Dispatchers.Main).launch { MerchantsPoster(response, sortValue)() }
    } else {
        CoroutineScope(Dispatchers.Main).launch { MerchantsErrorPoster()() }
    }

}
