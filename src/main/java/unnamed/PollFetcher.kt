/*
 * Fetches one poll by id with the caller's token and publishes its vote stats on the bus. Thrown
 * exceptions become an error Response. Only a successful body with non-null votes is converted by
 * toLearnAndEarnPollStatList and posted as LearnAndEarnPollStatEvent. Every other outcome posts
 * ErrorEvent, and each post is launched on the main dispatcher.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnPollStatEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun pollFetcher(pollId: Int, token: String) {
    val response: Response<PollResponse> = try {
        // The request body is GenericRequest(token) turned into a string map, and a returned
        // PollResponse is wrapped as a success.
        Response.success(
            RetrofitClient.getTeltelinService().getPoll(pollId, JsonBodyHelper.toStringMap(GenericRequest(token)))
        )
    } catch (e: HttpException) {
        // Only an error body of the expected type keeps the HTTP code; anything else becomes a plain 500
        val errorBody: Any? = e.response()?.errorBody()
        if (errorBody is PollResponse) {
            Response.error(e.code(), errorBody as ResponseBody)
        } else {
            Response.error(500, ResponseBody.create(null, ""))
        }
    } catch (e: Exception) {
        // Any other exception maps to status 500 with an empty body, so it takes the final
        // ErrorEvent branch.
        Response.error(500, ResponseBody.create(null, ""))
    }
    if (response.isSuccessful) {
        val body = response.body()
        // Because of the safe call, a null body fails this check as well as null votes does, and
        // either case posts ErrorEvent. When it passes, body is smart-cast to non-null for the
        // conversion below.
        if (body?.votes != null) {
            CoroutineScope(Dispatchers.Main).launch {
                // This is launched in a throwaway main-dispatcher scope, so the conversion and the
                // post run after this function may already have returned.
                BusProvider.get().post(LearnAndEarnPollStatEvent(body.toLearnAndEarnPollStatList()))
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.get().post(ErrorEvent())
            }
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.get().post(ErrorEvent())
        }
    }
}
