/*
 * Requests the XP prize info for a channel and user and folds every outcome into a Retrofit
 * Response. It then reports the result on the event bus: a UserXPPrizeInfoEvent on success,
 * otherwise an ErrorEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.UserXPPrizeInfo
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.UserXPPrizeInfoEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.XpPrizeInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetch the XP Prize info for the prize and the user
 */
suspend fun fetchXpPrizeInfo(channelIndex: Int, uid: String) {
    val response: Response<XpPrizeInfoResponse> = try {
        val response = RetrofitClient.getTeltelinService().getXpPrizeInfo(
            channelIndex,
            JsonBodyHelper.toStringMap(GenericRequest(uid))
        )
        Response.success(response)
    } catch (ex: HttpException) {
        // The HTTP status is kept only when the error body passes the type check. Otherwise, like
        // any other exception, the failure becomes a 500 with an empty body.
        val error = ex.response()?.errorBody()
        if ((error as Any?) is XpPrizeInfoResponse) Response.error(
            ex.code(),
            error
        ) else Response.error(500, ResponseBody.create(null, ""))
    } catch (ex: Exception) {
        Response.error(500, ResponseBody.create(null, ""))
    }
    if (response.isSuccessful) {
        // The event is posted from a new main-dispatcher coroutine, so the post happens on the
        // main thread, and the function returns without waiting for it. A null body yields a
        // default UserXPPrizeInfo.
        CoroutineScope(Dispatchers.Main).launch {
            // get the response body and convert to UserXPPrizeInfo
            val xpPrizeInfo = response.body()?.toUserXPPrizeInfo() ?: UserXPPrizeInfo()
            BusProvider.getBus().post(UserXPPrizeInfoEvent(xpPrizeInfo))
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getBus().post(ErrorEvent())
        }
    }
}
