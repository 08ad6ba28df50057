/*
 * Asks the remote service to remove one merchant from the favorites tied to id, then reports on
 * the bus: MerchantFavoriteUpdatedEvent with false on success, ErrorEvent on any failure.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.MerchantFavoriteUpdatedEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantFavoriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun merchantFavoriteRemover(id: Int, token: String, merchantId: Int) {
    // The token and merchant id are turned into a string map by JsonBodyHelper for the request
    // body, and a returned value is wrapped as a success.
    val response: Response<BaseModel> = try {
        Response.success(
            RetrofitClient.getTeltelinService().removeMerchantFavorite(id, JsonBodyHelper.toStringMap(MerchantFavoriteRequest(token, merchantId)))
        )
    } catch (e: HttpException) {
        // Only an error body of the expected type keeps the HTTP code; anything else becomes a plain 500
        val errorBody: Any? = e.response()?.errorBody()
        if (errorBody is BaseModel) {
            Response.error(e.code(), errorBody as ResponseBody)
        } else {
            Response.error(500, ResponseBody.create(null, ""))
        }
    } catch (e: Exception) {
        // Any other exception becomes status 500 with an empty body, so it ends in the ErrorEvent
        // branch below.
        Response.error(500, ResponseBody.create(null, ""))
    }
    if (response.isSuccessful) {
        // Each post is launched in a new, unkept scope on Dispatchers.Main, so subscribers run on
        // the main thread and this function returns without waiting for them.
        CoroutineScope(Dispatchers.Main).let {
            it.launch {
                // A successful response with a null body is still reported as an error.
                if (response.body() == null) BusProvider.get().post(ErrorEvent())
                else BusProvider.get().post(MerchantFavoriteUpdatedEvent(merchantId, false))
            }
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.get().post(ErrorEvent())
        }
    }
}
