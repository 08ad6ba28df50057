package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches the data of a daily list from the server.
 *
 * Input:
 * - listId
 * - token
 *
 * Output:
 * - Success: DailyListEvent
 * - Failure: ErrorEvent
 */
class DailyListFetch(private val listId: Int, private val token: String) {
    suspend operator fun invoke() {
        // All failures collapse into an error Response, so each call posts exactly one event,
        // either DailyListEvent or ErrorEvent.
        val response = try {
            val teltelinService = RetrofitClient.getTeltelinService()
            Response.success(
                teltelinService.getDailyList(listId, JsonBodyHelper.toStringMap(GenericRequest(token)))
            )
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            // The server's error body is only forwarded when it matches the expected model
            if ((errorBody as Any?) is DailyList) {
                Response.error(e.code(), errorBody!!)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            // Any non-HTTP failure is reported as status 500 with an empty body.
            Response.error(500, ResponseBody.create(null, ""))
        }

        if (response.isSuccessful) {
            // Posting runs on the main thread in a new scope that cancelling the caller does not
            // stop.
            CoroutineScope(Dispatchers.Main).launch {
                DailyListEventPost(response)()
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                DailyListErrorPost()()
            }
        }
    }
}
