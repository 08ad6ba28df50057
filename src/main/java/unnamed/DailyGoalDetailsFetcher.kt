/*
 * Fetches one daily goal's details through the shared service client and reports the outcome on
 * the global event bus. Any exception becomes a failed Response, and the result is posted from a
 * main-dispatcher coroutine as either a details event or an error event.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.DailyGoalDetailsEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.TeltelinServiceInterface
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoalDetails
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class DailyGoalDetailsFetcher(private val goalId: Int, private val token: String) {

    suspend operator fun invoke() {
        // Wraps the call's outcome in a Response, falling back to an empty 500 error
        val response: Response<DailyGoalDetails> = try {
            val service: TeltelinServiceInterface = RetrofitClient.getTeltelinService()
            // The token is wrapped in GenericRequest and converted to a string map that is sent as
            // the request parameters.
            val params = JsonBodyHelper.toStringMap(GenericRequest(token))
            Response.success(service.getDailyGoalDetails(goalId, params))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            if (errorBody != null && (errorBody as Any) is DailyGoalDetails) {
                Response.error(e.code(), errorBody)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            // Other failures, including building the service or the parameters, become an empty
            // 500 error and so take the error branch below.
            Response.error(500, ResponseBody.create(null, ""))
        }

        if (response.isSuccessful) {
            // Posting runs in a newly launched coroutine, so invoke returns without waiting for
            // the post.
            CoroutineScope(Dispatchers.Main).launch {
                val body = response.body()
                // A successful response can still carry a null body, which also posts ErrorEvent.
                if (body == null) BusProvider.eventBus.post(ErrorEvent())
                else BusProvider.eventBus.post(DailyGoalDetailsEvent(body))
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.eventBus.post(ErrorEvent())
            }
        }
    }
}
