/*
 * Fetches the member's user status, copies its fields into preferences, and then announces the
 * result on the bus. A thrown failure is turned into a Response, so the later steps branch on
 * isSuccessful instead of catching. A success stores the registration date, bonus amounts and GPS
 * completion flag, and posts the experiences and a MemberStatusEvent. A failure posts an
 * ErrorEvent. Every bus post runs in its own coroutine on the main dispatcher.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.MemberStatus
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.MemberStatusEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusResponse
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class GpsStatusLoader(
    private val activity: BaseActivity?,
    private val memberId: Int,
    private val token: String,
) {
    suspend fun load() {
        // Network failures are turned into an error response instead of being thrown
        val response: Response<UserStatusResponse> = try {
            // The member id and the token, wrapped in a UserStatusRequest and passed through
            // JsonBodyHelper.toStringMap, form the request.
            val service = RetrofitClient.teltelinService
            Response.success(
                service.getUserStatus(
                    memberId,
                    JsonBodyHelper.toStringMap(UserStatusRequest(token = token)),
                )
            )
        } catch (e: HttpException) {
            val errorBody: Any? = e.response()?.errorBody()
            if (errorBody is UserStatusResponse) {
                Response.error(e.code(), errorBody as ResponseBody)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            // Any other exception, such as an I/O failure, also becomes a 500 with an empty body,
            // so the request never escapes load as an exception.
            Response.error(500, ResponseBody.create(null, ""))
        }
        // When the body is null, the stores are skipped but the experiences are still posted,
        // wrapping null.
        if (response.isSuccessful) {
            val prefs = ViewModelRegistry.get(AppPreferences::class.java)
            response.body()?.let { body ->
                prefs.setRegistrationDate(body.registrationDate)
                // The profiler bonus is stored as a formatted currency string under its own key.
                // The verification bonus goes through AppPreferences. Each one is skipped when it
                // is null.
                body.profilerBonus?.let { bonus ->
                    InboxDollarsApplication
                        .instance
                        .preferences
                        ?.edit()
                        ?.putString("PREF_KEY_GPS_PRIZE_AMOUNT", bonus.formatCurrency())
                        ?.apply()
                }
                body.verificationBonus?.let { points ->
                    prefs.setVerificationBonusAmount(points)
                }
            }
            // Launched rather than awaited, so load returns without waiting for subscribers.
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getBus().post(PipeSeparatedList(response.body()?.experiences))
            }
        }
        // An error Response has a null body, so only a successful complete profile passes. The
        // adjust-profile flag keeps the analytics event to one firing while the flag stays set.
        if (response.body()?.profileComplete == true &&
            !ViewModelRegistry.get(AppPreferences::class.java).isAdjustProfile()
        ) {
            ViewModelRegistry.get(AppPreferences::class.java).setAdjustProfile(true)
            activity?.applicationContext?.let {
                AnalyticsTracker.logEvent2(it, "profile_complete")
            }
        }

        // Rewritten on every success, so a stored true reverts to false when a later body is
        // missing or reports the profile incomplete.
        if (response.isSuccessful) {
            InboxDollarsApplication
                .instance
                .preferences
                ?.edit()
                ?.putBoolean(
                    "isGPScompleted",
                    response.body()?.profileComplete == true
                )
                ?.apply()
            // A missing emailVerified defaults to true, giving MemberStatus(true, null, true).
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getBus().post(
                    MemberStatusEvent(
                        MemberStatus(
                            true,
                            null,
                            response.body()?.emailVerified ?: true
                        )
                    )
                )
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getBus().post(ErrorEvent())
            }
        }
    }
}
