/*
 * Reports an activity click through sendAcctivityClick, sending the token and bit value as a
 * string map. The call's result and any exception are folded into one Response. Only failure is
 * acted on: an unsuccessful response launches activityClickErrorNotifier on the main dispatcher,
 * and a success is dropped.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.networking.teltelin.models.ActivityClickRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.HttpURLConnection

suspend fun activityClickSender(
    activityType: Int,
    token: String,
    bitValue: Int
) {
    var response: Response<BaseModel>
    try {
        // Wrapping the returned body in Response.success lets the success and failure paths share
        // the single isSuccessful check below.
        response =
            Response.success(
                RetrofitClient.getTeltelinService().sendAcctivityClick(
                    activityType,
                    JsonBodyHelper.toStringMap(
                        ActivityClickRequest(token, bitValue)
                    )
                )
            )
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        response =
            if (errorBody != null && (errorBody as Any) is BaseModel) {
                Response.error(e.code(), errorBody)
            } else {
                Response.error(HttpURLConnection.HTTP_INTERNAL_ERROR, ResponseBody.create(null, ""))
            }
    } catch (e: Exception) {
        // Any non-HTTP failure becomes a 500 with an empty body, so it counts as unsuccessful.
        response =
            Response.error(HttpURLConnection.HTTP_INTERNAL_ERROR, ResponseBody.create(null, ""))
    }
    if (!response.isSuccessful) {
        CoroutineScope(Dispatchers.Main).launch { activityClickErrorNotifier() }
    }
}
