/*
 * Fetches the survey list and then the user status for one token and id, turning any thrown error
 * into a 500 error Response so a failed surveys call does not stop the status call. A successful
 * status call saves the registration date, prize amount and verification bonus, and posts the
 * experiences on the bus. Only when both calls succeed are the completion flag and balance saved
 * and a reordered, trimmed Survey list posted as a SurveysEvent; otherwise an ErrorEvent is
 * posted. Every bus post is launched on the main dispatcher.
 */
package unnamed

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.Survey
import com.lanletix.android.inboxdollars.models.SurveysList
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.SurveysRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.SurveysResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusResponse

import android.text.TextUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

/**
 * The token goes into each request body and the id is passed to both service calls.
 */
class GpsPrizeSyncCoroutine (
     private val token: String,
    private val id: Int
) {

    suspend fun run() {
        val teltelinService = RetrofitClient.getTeltelinService()

        val surveysRequest = SurveysRequest(token = token)

        // A successful result is wrapped in Response.success so that failures, mapped to
        // Response.error, share one type and can be checked later with isSuccessful.
        val surveyResult: Response<SurveysResponse> = try {
            val map = JsonBodyHelper.toStringMap(surveysRequest)
            Response.success(teltelinService.getSurveys(id, map))
        } catch (e: HttpException) {
            val errorResponse: Any? = e.response()?.errorBody()
            if (errorResponse is SurveysResponse) {
                Response.error(e.code(), errorResponse as ResponseBody)
            } else {
                Response.error(500, okhttp3.ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            Response.error(500, okhttp3.ResponseBody.create(null, ""))
        }

        // Runs whatever the surveys call returned.
        val statusResponse: Response<UserStatusResponse> = try {
            val map = JsonBodyHelper.toStringMap(GenericRequest(token))
            Response.success(teltelinService.getUserStatus(id, map))
        } catch (e: HttpException) {
            val errorResponse: Any? = e.response()?.errorBody()
            if (errorResponse is UserStatusResponse) {
                Response.error(e.code(), errorResponse as ResponseBody)
            } else {
                Response.error(500, okhttp3.ResponseBody.create(null, ""))
            }

        } catch (e: Exception) {
            Response.error(500, okhttp3.ResponseBody.create(null, ""))
        }

        // Status data is stored and PipeSeparatedList posted whenever this call succeeds, even if
        // the surveys call failed.
        if (statusResponse.isSuccessful) {
            // Two stores are written: AppPreferences from the registry and the application's own
            // preferences.
            val preferences = ViewModelRegistry.get(AppPreferences::class.java)
            val statusResponseBody = statusResponse.body()
            if (statusResponseBody != null) {
                preferences.setRegistrationDate(statusResponseBody.registrationDate)
                val profilerAmount = statusResponseBody.profilerBonus
                // A null profilerBonus leaves PREF_KEY_GPS_PRIZE_AMOUNT unchanged; otherwise the
                // value is truncated with toInt before formatCurrency.
                profilerAmount?.let {
                    InboxDollarsApplication.instance.preferences?.edit()
                        ?.putString(
                            "PREF_KEY_GPS_PRIZE_AMOUNT",
                            it.toInt().formatCurrency()
                        )
                        ?.apply()
                }
                statusResponseBody.verificationBonus?.let {
                    preferences.verificationBonusAmount = it.toInt()
                }
            }
            // launch does not wait, so this post may happen after run returns; experiences is null
            // when the body is null.
            CoroutineScope(Dispatchers.Main).launch {

                BusProvider.getInstance().post(PipeSeparatedList(statusResponse.body()?.experiences))
            }


        }

        // Both calls must succeed, so a surveys failure still ends in ErrorEvent even after status
        // data was saved above.
        if (surveyResult.isSuccessful && statusResponse.isSuccessful) {
            InboxDollarsApplication.instance.preferences?.edit()
                ?.putBoolean(
                    "isGPScompleted",
                    statusResponse.body()?.profileComplete == true
                )
                ?.apply()
            InboxDollarsApplication.instance.preferences?.edit()
                ?.putString(
                    "balance",
                    String.format("$%.2f", statusResponse.body()?.balance?.let {
                        // balance is in cents: 1234 becomes 12.34 and is stored as "$12.34"; a
                        // null body or balance stores "$0.00".
                        it.toFloat() / 100
                    } ?: kotlin.run { 0.0f }))
                ?.apply()

            // A disabled response, a null body or null surveys all give an empty list.
            val q = if (surveyResult.body()?.disabled == true) arrayListOf<Survey>()
            else surveyResult.body()?.surveys?.map {
                Survey().apply {
                    id = it.id
                    // Profiler surveys get the profile name, others with an empty displayName get
                    // the generic label.
                    title = if (it.profiler) InboxDollarsApplication.instance
                        .getString(R.string.profile_surveys_name) else if (TextUtils.isEmpty(it.displayName)) InboxDollarsApplication.instance
                            .getString(R.string.label_survey) else it.displayName
                    name = title
                    subTitle = InboxDollarsApplication.instance
                        .getString(R.string.format_survey_title, it.id)
                    type = if (it.profiler) "teltelin_profile" else "api"
                    // amount is in cents, so 150 shows as "1.50".
                    payoutText = InboxDollarsApplication.instance.getString(
                        R.string.btn_earn, String.format("%.2f", it.amount.toFloat() / 100)
                    )
                    length = it.length.toString()
                    url = it.url
                    isFeatured = it.featured
                }
            }?.toMutableList() ?: arrayListOf<Survey>()

            // If the last survey is titled exactly "Everyday Receipts", removeAt takes it out of q
            // before the filters below, so it appears once, at the front.
            val everydayReceiptsSurvey = q.takeIf { it.lastOrNull()?.title == "Everyday Receipts" }
                ?.let { listOf(it.removeAt(it.size - 1)) }.orEmpty()

            // Example: 7 featured, 3 others, pageSize 6 gives 5 featured plus 1 other; the extra 2
            // featured are dropped.
            val featured =
                q.filter { it.isFeatured }.take(5)
            val others = (featured + q.filter { !it.isFeatured })
                .take(surveysRequest.pageSize)

            // The Everyday Receipts survey is not counted against pageSize, so the list can hold
            // pageSize + 1 entries.
            val filteredList = everydayReceiptsSurvey + others

            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(SurveysEvent(SurveysList().apply {
                    surveys = filteredList
                }))
            }
        } else {
            // Posted when either call failed.
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }
}
