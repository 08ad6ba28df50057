/*
 * Requests a user's status, stores bonus and registration details from a successful reply, and
 * posts events on the main dispatcher. Failures are folded into an error Response carrying the
 * server code or 500. On success the body's values are written to preferences before
 * userStatusPost is launched. A three-item checklist is then built from the reply and from
 * SessionRequirement flags and handed to checklistPost.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.Checklist
import com.lanletix.android.inboxdollars.models.ChecklistInfo
import com.lanletix.android.inboxdollars.models.ChecklistItem
import com.lanletix.android.inboxdollars.models.ChecklistItemsWrapper
import com.lanletix.android.inboxdollars.models.ChecklistWrapper
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal suspend fun fetchUserStatusTask(userId: Int, token: String) {
    // Unlike in the merchant task, the service lookup is outside the try, so an exception from it
    // leaves the function before any event is posted.
    val service = RetrofitClient.getTeltelinService()
    val result: Response<UserStatusResponse?> = try {
        val request = UserStatusRequest(token = token)
        Response.success(service.getUserStatus(userId, JsonBodyHelper.toStringMap(request)))
    } catch (exception: HttpException) {
        val errorBody = exception.response()?.errorBody()
        val response =
            if ((errorBody as Any?) is UserStatusResponse) {
                Response.error<UserStatusResponse?>(
                    exception.code(),
                    errorBody!!,
                )
            } else {
                Response.error<Any>(500, ResponseBody.create(null, ""))
            }
        @Suppress("UNCHECKED_CAST")
        response as Response<UserStatusResponse?>
    } catch (exception: Exception) {
        @Suppress("UNCHECKED_CAST")
        Response.error<Any>(500, ResponseBody.create(null, "")) as Response<UserStatusResponse?>
    }

    if (result.isSuccessful) {
        val appPreferences = ViewModelRegistry.get(AppPreferences::class.java)
        // A successful response with a null body skips every preference write but still launches
        // userStatusPost.
        result.body()?.let {
            appPreferences.setRegistrationDate(it.registrationDate)

            it.profilerBonus?.let { bonus ->
                val amount = bonus.toInt()
                val context = InboxDollarsApplication.instance
                context.sharedPreferences?.edit()?.putString(
                    "PREF_KEY_GPS_PRIZE_AMOUNT",
                    amount.formatCurrency(),
                )?.apply()
            }

            // The verification bonus goes to AppPreferences as an Int rather than to shared
            // preferences.
            it.verificationBonus?.let { bonus ->
                val rewardPoints = bonus.toInt()
                appPreferences.verificationBonusAmount = rewardPoints
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            userStatusPost(result)
        }
    }

    // The checklist is built and posted whether or not the request succeeded
    val preferences = ViewModelRegistry.get(SessionRequirement::class.java)
    val surveyItem = ChecklistItem()
    surveyItem.item = "Complete Profile Survey"
    surveyItem.sequence = 1
    // The survey is marked "1" only when the request succeeded and profileComplete is exactly
    // true; a failed request or a null flag gives "0".
    surveyItem.itemCompleted = if (result.isSuccessful && result.body()?.profileComplete == true) "1" else "0"
    val arcadeGamesItem = ChecklistItem()
    arcadeGamesItem.item = "Play Arcade Games"
    arcadeGamesItem.sequence = 2
    // A null flag counts as not done: isEnabled true with isDarkMode null gives "1" for arcade
    // games and "0" for video.
    arcadeGamesItem.itemCompleted = if (preferences.isEnabled == true) "1" else "0"
    val watchVideoItem = ChecklistItem()
    watchVideoItem.item = "Watch a Video"
    watchVideoItem.sequence = 2
    watchVideoItem.itemCompleted = if (preferences.isDarkMode == true) "1" else "0"
    val checklistWrapper = ChecklistWrapper()
    val checklist = Checklist()
    val checklistItems = ChecklistItemsWrapper()
    checklistItems.profileSurvey = surveyItem
    checklistItems.playArcadeGames = arcadeGamesItem
    checklistItems.watchVideo = watchVideoItem
    checklist.items = checklistItems
    val checklistInfo = ChecklistInfo()
    // The checklist counts as complete only when every item's isCompleted is true, as reported by
    // ChecklistItem itself.
    checklistInfo.checklistCompleted =
        if (surveyItem.isCompleted &&
            arcadeGamesItem.isCompleted &&
            watchVideoItem.isCompleted
        ) {
            "1"
        } else {
            "0"
        }
    checklist.info = checklistInfo
    checklistWrapper.checklist = checklist
    // isSuccess is set true even when the status request failed, so checklistPost always receives
    // a success-flagged checklist.
    checklistWrapper.isSuccess = true
    CoroutineScope(Dispatchers.Main).launch {
        checklistPost(checklistWrapper)
    }
}
