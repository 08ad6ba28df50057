/*
 * Fetches a user's paid emails, turns them into an EmailsList ordered newest first, and reports
 * the outcome on the shared bus. Every failure, whether an HTTP error or any other exception,
 * becomes an error Response, so one success check chooses between an AllEmailsReadyEvent and an
 * ErrorEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.EmailsList
import com.lanletix.android.inboxdollars.networking.events.AllEmailsReadyEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

suspend fun FetchPaidEmails(user_id: Int, transaction_id: String) {
    val response: Response<PaidEmailsResponse> = try {
        val req = GenericRequest(transaction_id)
        // The request object is flattened into a string map that is sent as the call's parameters.
        val params = JsonBodyHelper.toStringMap(req)

        Response.success(
            RetrofitClient.getTeltelinService().getPaidEmails(user_id, params)
        )

    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()

        if (errorBody != null && (errorBody as Any) is PaidEmailsResponse) {
            Response.error(e.code(), errorBody)
        } else {
            // Other HTTP failures become a status-500 response, so the check below fails and an
            // ErrorEvent is posted.
            Response.error(500, "".toResponseBody(null))
        }
    } catch (e: Exception) { Response.error(500, "".toResponseBody(null)) }

    if (response.isSuccessful) {
        // Each post runs in a new coroutine on the main dispatcher, and this function returns
        // without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            val res = EmailsList().apply {
                // A missing body or emails list gives an empty list that still counts as success;
                // an email sent at 12:00 comes before one sent at 10:00.
                mailings = response.body()?.emails?.sortedByDescending { it.parseSentDate() }?.map { it.toEmail() } ?: listOf()
                isSuccess = true
            }

            BusProvider.bus.post(
                AllEmailsReadyEvent(
                    res
                )
            )
        }
    } else CoroutineScope(Dispatchers.Main).launch { BusProvider.bus.post(ErrorEvent()) }
}
