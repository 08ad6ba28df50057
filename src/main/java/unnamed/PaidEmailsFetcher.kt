/*
 * Loads one page of paid emails for a token and routes the outcome to a bus notifier on the main
 * dispatcher. A success goes to paidEmailsReadyNotifier and anything else goes to
 * paidEmailsErrorNotifier. The service result and every caught exception are first folded into one
 * Response, so a single isSuccessful check picks the branch.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.HttpURLConnection

suspend fun paidEmailsFetcher(page: Int, token: String) {
    var response: Response<PaidEmailsResponse>
    try {
        response = Response.success(
            RetrofitClient.getTeltelinService()
                .getPaidEmails(
                    page,
                    JsonBodyHelper.toStringMap(
                        GenericRequest(token)
                    )
                )
        )
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        response =
            if (errorBody != null && (errorBody as Any) is PaidEmailsResponse) {
                Response.error(e.code(), errorBody)
            } else {
                Response.error(HttpURLConnection.HTTP_INTERNAL_ERROR, ResponseBody.create(null, ""))
            }
    } catch (e: Exception) {
        // Non-HTTP failures, such as I/O errors, become a 500 with an empty body.
        response =
            Response.error(HttpURLConnection.HTTP_INTERNAL_ERROR, ResponseBody.create(null, ""))
    }
    if (response.isSuccessful) {
        // The launched coroutine captures response, and this function does not wait for it to
        // finish.
        CoroutineScope(Dispatchers.Main).launch { paidEmailsReadyNotifier(response) }
    } else {
        CoroutineScope(Dispatchers.Main).launch { paidEmailsErrorNotifier() }
    }

}
