/*
 * Loads paid email details for one task on an IO coroutine and turns every outcome into a
 * Response. On the main dispatcher, a success goes to EmailDetailsPoster; otherwise
 * paidEmailErrorPost posts an ErrorEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailDetailsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

fun paidEmailDetailsLoader(apiCallId: Int, token: String?, taskId: String?) {
    CoroutineScope(Dispatchers.IO).launch {
        val result: Response<PaidEmailDetailsResponse> = try {
            // A null token or taskId is replaced by an empty string before the request is
            // flattened to a string map.
            Response.success(RetrofitClient.getTeltelinService().getPaidEmailDetails(apiCallId, JsonBodyHelper.toStringMap(PaidEmailDetailsRequest(token ?: "", taskId ?: "")))) as Response<PaidEmailDetailsResponse>
        }
        catch (exception: HttpException) {
            val errorBody = exception.response()?.errorBody()
            // The error body is only kept when it has the expected response type
            if ((errorBody as Any?) is PaidEmailDetailsResponse)
                Response.error(exception.code(), errorBody as ResponseBody)
            else
                Response.error(500, ResponseBody.create(null, "") as ResponseBody)
        }
        catch (exception: Exception) {
            // Non-HTTP exceptions map to a synthetic 500 with an empty body, which steers them
            // into the error branch.
            Response.error(500, ResponseBody.create(null, "") as ResponseBody)
        }

        // Only the try path yields a successful Response here, so every caught exception ends in
        // paidEmailErrorPost.
        if (result.isSuccessful)
            CoroutineScope(Dispatchers.Main).launch {
                EmailDetailsPoster(result)
            }
        else
            CoroutineScope(Dispatchers.Main).launch {
                paidEmailErrorPost()
            }
    }
}
