/*
 * Claims the daily goal bonus for an email and reports the outcome on the main dispatcher. Every
 * failure is turned into an error Response, so the single isSuccessful check at the end picks
 * between DailyGoalBonusClaimedNotifier and DailyGoalBonusErrorNotifier.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import com.lanletix.android.inboxdollars.models.BaseModel

suspend fun DailyGoalBonusClaimer(scopeId: Int, email: String) {

    val response: Response<BaseModel> = try {
        val service = RetrofitClient.getTeltelinService()
        val request = JsonBodyHelper.toStringMap(GenericRequest(email))
        Response.success(service.claimDailyGoalBonus(scopeId, request))
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        // the error body is only passed on when it is of the expected response type
        if ((errorBody as Any?) is BaseModel)
            Response.error(e.code(), errorBody!!)
        else
            Response.error(500, ResponseBody.create(null, ""))
    } catch (e: Exception) {
        // Any other failure, such as a network error, becomes a 500 with an empty body.
        Response.error(500, ResponseBody.create(null, ""))
    }

    if (response.isSuccessful) {
        // A successful response can still have a null body, which the notifier reports as
        // ErrorEvent.
        CoroutineScope(Dispatchers.Main).launch { DailyGoalBonusClaimedNotifier(response) }
    } else {
        CoroutineScope(Dispatchers.Main).launch { DailyGoalBonusErrorNotifier() }
    }
}
