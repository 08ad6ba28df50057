package unnamed

import android.content.Context
import com.lanletix.android.inboxdollars.models.Question
import com.lanletix.android.inboxdollars.models.Sense360NotificationData
import com.lanletix.android.inboxdollars.networking.events.ChecklistEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.SettingsEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.Settings
import com.lanletix.android.inboxdollars.networking.teltelin.models.SettingsResponse
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import retrofit2.Response

/**
 * Singleton behind AnalyticsEventSink. Its methods return at once and deliver results as
 * BusProvider events. The one exception is getSenseNotificationData, which returns its value. A
 * successful request posts the response body object itself, and a failed one posts ErrorEvent.
 * Both are posted from the IO dispatcher, not the main thread.
 */
object ApiCoordinator : AnalyticsEventSink {

    override fun updateProfile(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        first_name: String?,
        last_name: String?,
        street1: String?,
        street2: String?,
        city: String?,
        state: String?,
        zip: String?,
        phone: String?,
        email: String?,
        password: String?,
        dateOfBirth: String?,
        oldPassword: String?
    ) {
        // Always posts ErrorEvent on the main dispatcher. No request is made and none of the
        // arguments are read.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun clearCache(channel: Int) {
        // The catch covers only the work done before and during launch. Failures inside the
        // request come back from executeForResponse as a non-successful response and take the else
        // branch instead.
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // Unlike the other requests, this one needs no session.
                val response = executeForResponse { requestClearCache(channel) }
                if (response.isSuccessful) {
                    // A successful response with a null body posts nothing. In that case a
                    // listener gets neither a body nor an ErrorEvent.
                    response.body()?.let { BusProvider.getInstance().post(it) }
                } else {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openTerms(
        channel: Int,
        context: BaseActivity?,
        session: String?
    ) {
        try {
            // A null session fails before any request is made, and the ErrorEvent is posted on the
            // main dispatcher.
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestTerms(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun trackMerchantView(
        channel: Int,
        session: String?,
        merchantId: Int
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestMerchantView(channel, session, merchantId) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun sendAppUpdateStatus(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        isAfterUpdate: Boolean
    ) {
        // No request is made. The flag goes straight to the activity on the main dispatcher, and
        // nothing happens when context is null.
        CoroutineScope(Dispatchers.Main).launch {
            context?.onAppUpdateStatus(isAfterUpdate)
        }
    }

    override fun registerPushToken(
        context: BaseActivity?,
        session: String?,
        token: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Always posts ErrorEvent on the main dispatcher. No request is made and token is not
            // read.
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    // Runs a request and turns any failure into an error response instead of throwing.
    suspend inline fun <reified T> executeForResponse(requestFunc: () -> T): Response<T> {
        // requestFunc runs inside the caller's coroutine and on the caller's dispatcher. Every
        // caller in this object launches it on Dispatchers.IO, so results and errors are produced
        // off the main thread.
        return try {
            Response.success(requestFunc.invoke())
        } catch (e: HttpException) {
            val responseBody = e.response()?.errorBody()
            // The error body is a ResponseBody, so the server's status code is kept only when T is
            // ResponseBody or one of its supertypes. For any model type, a 404 from the server
            // becomes a 500 with an empty body.
            if (responseBody is T) {
                Response.error(e.code(), responseBody)
            } else {
                // Callers only check isSuccessful, so the exact code here does not change their
                // behaviour. Any non-2xx result leads them to their failure branch.
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            // Network errors, parsing errors and any other Exception end up here,
            // CancellationException included. No exception from requestFunc reaches the launched
            // block.
            Response.error(500, ResponseBody.create(null, ""))
        }
    }

    override fun loadProfile(channel: Int, context: BaseActivity?, session: String?) {
        // Sends the same request and posts the same events as showSplash. The activity is passed
        // on as a plain Context.
        showSplash(channel, context, session)
    }

    override fun loadSortedList(channel: Int, session: String?, sort: String) {
        // Requires a session. The sort value is passed to the request unchanged, and the result is
        // posted as described for clearCache.
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestSortedList(channel, session, sort) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun favoriteMerchant(
        channel: Int,
        session: String?,
        merchantId: Int
    ) {
        // Requires a session. On success the posted body is the server's answer; the merchant id
        // is not echoed into any event here.
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestFavoriteMerchant(channel, session, merchantId) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun loadMerchantDetails(
        channel: Int,
        session: String?,
        merchantId: Int
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestMerchantDetails(channel, session, merchantId) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun selectLocation(channel: Int, context: BaseActivity?, session: String?, locationId: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            // Always posts ErrorEvent on the main dispatcher. locationId is not sent anywhere.
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun loadPollQuestion(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        pollId: String?,
        questionId: String?
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only channel and session go into this request.
                    val response = executeForResponse { requestPollQuestion(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun setPermissionBit(channel: Int, session: String?, bit: Int) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestPermissionBit(channel, session, bit) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openRedemption(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                // Unlike most methods here, the null-session ErrorEvent is posted synchronously on
                // the caller's thread.
                BusProvider.getInstance().post(ErrorEvent())
            } else {
                // No request is made while themeMode is AuthScreen.LOGIN or while UserPreferences
                // is not ready. In both cases listeners get ChecklistEvent(null) synchronously.
                // The theme check uses reference identity (===).
                if (AuthScreen.LOGIN === ViewModelRegistry.get(
                        AppPreferences::class.java
                    ).themeMode
                ) {
                    // Posted synchronously on the caller's thread, before any coroutine is
                    // created.
                    BusProvider.getInstance().post(ChecklistEvent(null))
                } else if (!ViewModelRegistry.get(
                        UserPreferences::class.java
                    ).isReady
                ) {
                    BusProvider.getInstance().post(ChecklistEvent(null))
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        val response = executeForResponse { requestChecklist(channel, session) }
                        if (response.isSuccessful) {
                            val body = response.body()
                            // This is posted even when the body is null, so listeners must accept
                            // a ChecklistEvent with a null payload.
                            BusProvider.getInstance().post(ChecklistEvent(body))
                        } else {
                            // A failed request also yields ChecklistEvent(null) rather than
                            // ErrorEvent. To listeners, "nothing to show" and "request failed"
                            // look the same, but they always get a ChecklistEvent.
                            BusProvider.getInstance().post(ChecklistEvent(null))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openRewards(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestRewards(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun verifyEmail(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        emailId: String?,
        emailCode: String?
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only channel, session and emailId go into this request.
                    val response = executeForResponse { requestEmailVerification(channel, session, emailId) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun checkSession(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // The response body itself is the session result. A non-successful response,
                    // for whatever reason, becomes a plain ErrorEvent with no details.
                    val response = executeForResponse { requestSessionCheck(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun showSplash(channel: Int, context: Context?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestSplash(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openEmailValidation(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        gameId: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun submitPollAnswers(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        pollId: String?,
        questionId: String?,
        answerIds: List<String>?
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // pollId and answerIds are passed through as given, nulls included; the
                    // request decides how to treat them.
                    val response = executeForResponse { requestPollAnswers(channel, session, pollId, answerIds) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun getSettings(channel: Int) {
        // No request is made. A fixed SettingsResponse is posted synchronously on the caller's
        // thread, and channel is not read.
        BusProvider.getInstance().post(SettingsEvent(SettingsResponse(Settings("1"), 0)))
    }

    override fun openWallet(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestWallet(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun dismissDialog(channel: Int, context: BaseActivity?, session: String?) {
        // Always posts ErrorEvent on the main dispatcher. No request is made.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun refreshBalance(channel: Int, context: BaseActivity?, session: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun updateSession(channel: Int, context: BaseActivity?, session: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun submitMembershipDayResponse(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        response: String?,
        membershipDayNumber: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun logout(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                // The null-session ErrorEvent is posted synchronously on the caller's thread, not
                // on the main dispatcher.
                BusProvider.getInstance().post(ErrorEvent())
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // The response is discarded. context.logout runs after the request finishes,
                    // whether it succeeded or not, and it runs on an IO thread. A null context
                    // skips it silently.
                    executeForResponse { requestLogout(channel, session) }
                    context?.logout(session)
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun saveNotificationPreferences(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        locationOptIn: Boolean,
        pushOptIn: Boolean
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only pushOptIn is sent with this request.
                    val response = executeForResponse { requestNotificationPreferences(channel, session, pushOptIn) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openSurvey(channel: Int, context: BaseActivity?, session: String?) {
        // Always posts ErrorEvent on the main dispatcher. No survey request is made.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun openExternalUrl(
        channel: Int,
        context: Context?,
        session: String?,
        urlCode: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Always posts ErrorEvent on the main dispatcher. urlCode is not read and nothing is
            // opened.
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun openSurveyDetail(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        surveyId: Long,
        shouldMissMain: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun openProfile(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestProfile(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun loadOffers(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        limit: Int,
        offset: Int,
        locationId: Int,
        attribute: String?,
        noImpressions: Boolean
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // limit and offset are forwarded as given, with no range check, so zero or
                    // negative values reach the request unchanged.
                    val response = executeForResponse {
                        requestOffers(channel, session, limit, offset, locationId, attribute)
                    }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun showError(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestErrorStatus(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openListing(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        listingId: Long,
        isAppOffer: Boolean,
        isHomeOffer: Boolean
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only listingId and isHomeOffer are forwarded from the listing flags.
                    val response = executeForResponse { requestListing(channel, session, listingId, isHomeOffer) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun openHelp(channel: Int, context: BaseActivity?, session: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun menuDataEvent(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestMenuData(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun redeemPromoCode(channel: Int, session: String?, pcode: String) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // pcode is non-null by type and is forwarded unchanged, so an empty code still
                    // triggers a request.
                    val response = executeForResponse { requestPromoCode(channel, session, pcode) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun submitSurveyAnswer(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        question: Question?,
        dateOfBirth: String?,
        surveyId: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Always posts ErrorEvent on the main dispatcher. The question and survey id are not
            // sent.
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun showLoading(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestLoadingState(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun reloadHome(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestHome(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun showMainMenu(
        context: BaseActivity?,
        session: String?
    ) {
        // Always posts ErrorEvent on the main dispatcher, whatever session holds.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun getSenseNotificationData(
        channel: Int,
        context: Context?,
        session: String?
    ): Sense360NotificationData {
        // The data is built synchronously without any request. Channel, context and session are
        // not read.
        val notificationData = Sense360NotificationData()
        // HH gives 00–23, so within one time zone the digit prefix sorts in time order.
        // DateTime.now() uses the default zone.
        val dateTimeFormatter =

            DateTimeFormat.forPattern("yyyyMMddHHmmss")
        // The id is the current local time to the second, followed by the user name. For user name
        // "user1", a call yields 14 digits (year, month, day, 24-hour hour, minute, second) then
        // "user1". Two calls for the same user within one second produce the same id.
        notificationData.setNotificationId(
            dateTimeFormatter.print(DateTime.now()) + ViewModelRegistry.get(
                AccountStore::class.java
            ).userName
        )

        return notificationData
    }

    override fun setNotifications(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        notifications: Map<String, String>?
    ) {
        // Always posts ErrorEvent on the main dispatcher. The notifications map is not read.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    override fun clearSession(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Same flow as checkSession. Listeners cannot tell which request an ErrorEvent
                    // came from, because the event carries no payload.
                    val response = executeForResponse { requestClearSession(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun loadSurveys(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        limit: Int,
        offset: Int,
        userAgent: String?
    ) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only limit and offset are forwarded for paging, unchecked.
                    val response = executeForResponse { requestSurveys(channel, session, limit, offset) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun renewSubscription(channel: Int, session: String?) {}

    override fun loadHistory(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = executeForResponse { requestHistory(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun claimDailyGoalBonus(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Requires a session. A successful response with a null body posts nothing, so
                    // no event reports the claim.
                    val response = executeForResponse { requestDailyGoalBonus(channel, session) }
                    if (response.isSuccessful) {
                        response.body()?.let { BusProvider.getInstance().post(it) }
                    } else {
                        BusProvider.getInstance().post(ErrorEvent())
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }
}
