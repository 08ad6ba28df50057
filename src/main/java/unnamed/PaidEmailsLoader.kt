/*
 * Fetches paid emails for a zip code and token through the Retrofit service, then reports the
 * outcome from a coroutine on the main thread. The token is wrapped in a request object and
 * flattened to a string map before the call. Thrown exceptions are turned into error Responses, so
 * a single success check covers every outcome.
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

class PaidEmailsLoader(private val zipCode: Int, private val token: String) {

    suspend fun load() {
        val response = try {
            val service = RetrofitClient.getTeltelinService()
            val mapOfParams = JsonBodyHelper.toStringMap(GenericRequest(token))
            val res = service.getPaidEmails(zipCode, mapOfParams)
            Response.success(res)
        } catch (exception: HttpException) {
            if (exception.response()?.errorBody() is PaidEmailsResponse) {
                Response.error(exception.code(), exception.response()!!.errorBody()!!)
            } else {
                Response.error(
                    500,
                    ResponseBody.create(null, "")
                )
            }
        } catch (e: Exception) {
            // Any non-HTTP failure becomes a 500 error with an empty body, which leads to
            // ReadEmailsError.
            Response.error(500, ResponseBody.create(null, ""))
        }

        // Only the wrapped result from the try block passes this check, because Response.success
        // builds a 200 response.
        if (response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                ReadEmailsSuccess(
                    response
                )
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                ReadEmailsError()
            }
        }
    }
}
