/*
 * Fetches a member's daily goals and reports the outcome on the BusProvider event bus. Any
 * exception from the call becomes an error Response, so each path reaches the posting step with
 * either a success or an error response.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.DailyGoalsEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoals
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun DailyGoalsFetcher(memberId: Int, hash: String) {
    // Wrap the call result in a Response; failures become error responses
    val response: Response<DailyGoals> = try {
        val teltelinApiService = RetrofitClient.getTeltelinService()
        // The hash is sent as a string map built from a GenericRequest, not as a typed request
        // body.
        Response.success(teltelinApiService.getDailyGoals(memberId, JsonBodyHelper.toStringMap(GenericRequest(hash))))
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        if (errorBody != null && (errorBody as Any) is DailyGoals) {
            Response.error(e.code(), errorBody)
        } else {
            Response.error(500, ResponseBody.create(null, ""))
        }
    } catch (e: Exception) {
        Response.error(500, ResponseBody.create(null, ""))
    }

    // Only the try branch builds a successful response, so every caught exception leads to
    // ErrorEvent here.
    if (response.isSuccessful) {
        // Posting runs on the main dispatcher; launch does not wait, so this function may return
        // before the event is posted.
        CoroutineScope(Dispatchers.Main).launch {
            val result = response.body()
            // A successful response with a null body is still reported as ErrorEvent.
            if (result == null) {
                BusProvider.get().post(ErrorEvent())
            } else {
                BusProvider.get().post(DailyGoalsEvent(result))
            }
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.get().post(ErrorEvent())
        }
    }
}
