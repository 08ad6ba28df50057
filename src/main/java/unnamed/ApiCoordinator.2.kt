package unnamed

import android.text.TextUtils
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.UserXPData
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.OfferDetailsEvent
import com.lanletix.android.inboxdollars.networking.events.UserXPDataEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.XpLevelsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

object ApiCoordinator {
    /**
     * Runs the call and wraps its result; any failure becomes an error response (500 unless the
     * error body already has the expected type).
     */
    suspend inline fun <reified T> safeApiCall(apiFunc: suspend () -> T): Response<T> {
        return try {
            Response.success(apiFunc.invoke())
        } catch (e: HttpException) {
            val response = e.response()?.errorBody()
            // This type check works only because T is reified. The HTTP code is kept only when T
            // accepts the raw error body.
            if (response is T) {
                Response.error(e.code(), response)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            // Any non-HTTP failure also becomes a 500 with an empty body, so callers only need to
            // check isSuccessful.
            Response.error(500, ResponseBody.create(null, ""))
        }
    }

    /**
     * Loads XP levels (cached or fetched) and the user status, then posts either ErrorEvent or
     * UserXPDataEvent on the main thread. A successful status also posts UserStatusEvent first.
     */
    suspend fun loadUserXpStatus(fromOfferwall: Int, clickId: String) {
        val service = RetrofitClient.getTeltelinService()
        val preferences = InboxDollarsApplication.instance.preferences
        var loadXpLevelsResponse: Response<XpLevelsResponse>? = null

        // The XP levels are fetched only when no cached copy is stored.
        val doLoadXpLevels: Boolean =
            preferences?.contains("xpLevelsData") != true || TextUtils.isEmpty(
                preferences?.getString(
                    "xpLevelsData", null
                )
            )
        if (doLoadXpLevels) {
            loadXpLevelsResponse = safeApiCall {
                service.getXpLevels(
                    fromOfferwall, JsonBodyHelper.toStringMap(GenericRequest(clickId))
                )
            }
        }

        loadXpLevelsResponse?.let { response ->
            preferences?.edit()?.putString(
                "xpLevelsData", gson.toJson(response.body())
            )?.apply()
        }
        // A freshly fetched response is used directly. Otherwise the cached JSON is parsed.
        val xpLevelsResponse = if (loadXpLevelsResponse != null) loadXpLevelsResponse.body() else gson.fromJson(
            InboxDollarsApplication.instance.preferences?.getString(
                "xpLevelsData", null
            ), XpLevelsResponse::class.java
        )

        val response = safeApiCall {
            service.getUserStatus(
                fromOfferwall, JsonBodyHelper.toStringMap(UserStatusRequest(clickId = clickId))
            )
        }

        if (response.isSuccessful) {
            val preferences = ServiceLocator.get(AppPreferences::class.java)
            val body = response.body()
            body?.apply {
                preferences.country = this.readRegistrationDate()
                this.readProfilerBonus()?.toInt()?.let { profilerBonus ->
                    InboxDollarsApplication.instance.preferences?.edit()?.putString(
                        "PREF_KEY_GPS_PRIZE_AMOUNT", formatCurrency(profilerBonus)
                    )?.apply()
                }
                this.readVerificationBonus()?.toInt()?.let { preferences.rewardPoints = it }
            }
            // Posting happens on Main while the surrounding work stays on the caller's dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                val readExperiences = response.body()?.readExperiences()
                bus.post(UserStatusEvent(readExperiences))
            }
        }

        // The levels response is null when the cache was used, so "== false" flags only a fetch
        // that ran and failed.
        if (loadXpLevelsResponse?.isSuccessful == false || !response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch { bus.post(ErrorEvent()) }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                // A missing balance counts as 0, and missing levels give an empty UserXPData.
                bus.post(
                    UserXPDataEvent(
                        xpLevelsResponse?.toUserXPData(response.body()?.readXpBalance() ?: 0)
                            ?: UserXPData()
                    )
                )
            }
        }
    }

    suspend fun postGenericErrorEvent() {
        bus.post(ErrorEvent())
    }

    suspend fun postOfferDetailsEvent(
        apiResponse: OfferDetailsResponse?, isSticky: Boolean, response: Response<OfferDetailsResponse>
    ) {
        // A null response still posts an event, carrying a null offer.
        bus.post(
            OfferDetailsEvent(apiResponse?.getOfferDetailsValue()?.toOffer(isSticky, response.isSuccessful))
        )
    }

    suspend fun postOfferErrorEvent() {
        bus.post(ErrorEvent())
    }
}
