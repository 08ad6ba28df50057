/*
 * Implements the auth-flow callbacks as a singleton. Each callback builds a request body from its
 * arguments and stored preferences, runs the network calls on the IO dispatcher through safeCall,
 * and posts an outcome event to the bus from the main dispatcher. safeCall turns thrown errors
 * into error Responses, so callers branch on isSuccessful, on whether a body is present and on the
 * body's status field rather than catching exceptions. Login stores the user's name in the
 * activity preferences, and openFilteredSession later reads that first name back while assembling
 * HomeInfo. The offers response and the session it was fetched for are kept in fields and reused
 * across calls.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.models.HomeInfo
import com.lanletix.android.inboxdollars.models.LoginPayloadData
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent
import com.lanletix.android.inboxdollars.networking.events.LoginEvent
import com.lanletix.android.inboxdollars.networking.events.LogoutRequiredEvent
import com.lanletix.android.inboxdollars.networking.events.ResetPasswordEvent
import com.lanletix.android.inboxdollars.networking.events.SignUpErrorEvent
import com.lanletix.android.inboxdollars.networking.events.SignUpEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.LoginRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.ResetPasswordRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.SignUpRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserProfileResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.XpLevelsResponse
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Координатор авторизации: выполняет логин/логаут, ресет пароля и сборку стартового HomeInfo.
object UserRepository : AuthFlowListener {
    /**
     * Compared against the status field inside response bodies, not the HTTP code. A body status
     * of 200 counts as success for login, sign-up, user status and offers.
     */
    val successCode = 200

    /**
     * Sign-up treats this body status as a server rejection worth forwarding. With 400 the parsed
     * body still goes into SignUpErrorEvent, while every other failure sends null.
     */
    val errorCode = 400

    private val retryLimit = 8

    /**
     * This is held in the singleton and survives across sessions. A stored response is reused only
     * while the session matches and its body status is 200; otherwise offers are requested again.
     */
    private var offersResponse: Response<OffersResponse>? = null

    /**
     * The session string the cached offersResponse was fetched for. It is compared by value with
     * each new session, so a different session forces a new offers request.
     */
    private var offersSession: String? = null

    override fun onContextAttached(context: Context?) {
        // Stores the device id in the preferences; nothing waits for the result here.
        AppUtils.fetchAdvertisingId(context) { }
    }

    /**
     * The outcome reaches callers only through the bus. A missing body posts ErrorEvent. Any
     * present body posts LoginEvent with the converted body, even when its status is not 200.
     */
    override fun onPayloadReceived(channel: Int, context: BaseActivity?, data: LoginPayloadData) {
        try {
            // готовим тело логина
            val deviceId = context?.appPreferences?.getString("device_id", null)
            val deviceModel = if (!deviceId.isNullOrEmpty()) { Build.MODEL } else { null }
            val deviceVersion = if (!deviceId.isNullOrEmpty()) { Build.VERSION.RELEASE } else { null }
            // Null email or password become empty strings in the request. The dvd below
            // concatenates the original nullable values, and Kotlin renders a null there as the
            // text null.
            val email = data.email ?: ""
            val password = data.password ?: ""
            val installId = context?.appPreferences?.getString("install_id", null) ?: ""
            // An md5 digest of email, the configured key blob and password, joined by colons. It
            // is sent as the dvd field.
            val dvd = (
                data.email + ":" + AppConfig.dataKeyBlob + ":" + data.password
            ).md5()

            val body = LoginRequest(email, password,
                "on", 0, installId, deviceId,
                deviceModel, deviceVersion, dvd, 0)

            // A new scope is created for each call and nothing here cancels it, so the request
            // runs on even if the activity goes away. Afterwards context is only reached through
            // null-safe calls.
            CoroutineScope(Dispatchers.IO).launch {
                val response =
                    safeCall {
                        RetrofitClient.getTeltelinService().login(channel, JsonBodyHelper.toStringMap(body))
                    }
                // Results are handled on the main dispatcher, so bus subscribers receive events on
                // the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    // The error responses built by safeCall carry no body, so HTTP failures and
                    // thrown exceptions both end up in this branch.
                    if (response.body() == null) {
                        // ошибка
                        BusProvider.getInstance().post(ErrorEvent())
                    } else {
                        // Profile fields are stored only for body status 200. referralEligible
                        // defaults to true when the server omits it.
                        if (response.body()?.status == successCode) {
                            context?.appPreferences?.edit()
                                ?.putString("pref_key_user_first_name", response.body()?.firstName)
                                ?.putString("pref_key_user_last_name", response.body()?.lastName)
                                ?.putString("pref_key_user_email", response.body()?.emailAddress)
                                ?.putBoolean("pref_key_referral_eligible", response.body()?.referralEligible ?: true)
                                ?.apply()
                        }
                        BusProvider.getInstance().post(LoginEvent(response.body()?.toLogin()))
                    }
                }
            }
        } catch (ex: Exception) {
            // ошибка
            CoroutineScope(Dispatchers.Main).launch {
                // This catch covers only failures while the request is being built on the calling
                // thread. launch returns immediately, so exceptions inside the coroutine are not
                // caught here.
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    /**
     * Gathers the data for the home screen in a fixed order. User status comes first, then country
     * and XP levels only when they are not already in preferences, then offers. At the end it
     * posts either HomeInfoLoadedEvent or ErrorEvent, and additionally LogoutRequiredEvent when
     * the status body reports loggedIn false.
     */
    override fun openFilteredSession(channel: Int, context: BaseActivity?, session: String?, filter: String?) {
        try {
            // A null session fails at once with ErrorEvent, posted from the caller's thread, and
            // no network call is made.
            if (session == null) {
                BusProvider.getInstance().post(ErrorEvent())
                return
            }
            CoroutineScope(Dispatchers.IO).launch {
                // в зависимости от наличия данных о пользователе, попытаемся их дополнить
                val api = RetrofitClient.getTeltelinService()
                val instance = InboxDollarsApplication.instance
                val prefs = instance.preferences

                // Status is always requested first. Its body supplies the registration date, the
                // experiences and most HomeInfo fields, and its success gates the final event.
                val statusResponse = safeCall {
                    api.getUserStatus(channel, JsonBodyHelper.toStringMap(UserStatusRequest(0, null, session)))
                }
                // This runs whenever the HTTP call succeeded, even if the body status is not 200
                // and the final event turns out to be ErrorEvent.
                if (statusResponse.isSuccessful) {
                    ViewModelRegistry.get(AppPreferences::class.java).setRegistrationDate(statusResponse.body()?.registrationDate)
                    CoroutineScope(Dispatchers.Main).launch {
                        BusProvider.getInstance().post(PipeSeparatedList(statusResponse.body()?.experiences))
                    }
                }

                // блок инфы о стране пользователя
                val profileResponse: Response<UserProfileResponse>?
                if(prefs == null || !prefs.contains("pref_key_user_country_code") ||
                    TextUtils.isEmpty(prefs.getString("pref_key_user_country_code", null))) {
                    // The profile is fetched only when preferences are unavailable or hold no
                    // non-empty country code. A non-empty fetched code is written back, so later
                    // calls skip this request.
                    profileResponse = safeCall {
                        api.getUserProfile(channel, JsonBodyHelper.toStringMap(GenericRequest(session)))
                    }
                    val code = profileResponse?.body()?.message?.countryCode
                    if (!TextUtils.isEmpty(code) && prefs != null) {
                        prefs.edit().putString("pref_key_user_country_code", code).apply()
                    }
                } else {
                    // Null here means the value came from the cache, and the final success check
                    // treats null as success.
                    profileResponse = null
                }

                // Example: a stored code US gives countryCode US with no request. With no stored
                // code, the freshly fetched value is used even when it is empty and was not saved.
                val countryCode = if (profileResponse != null) {
                    profileResponse.body()?.message?.countryCode
                } else {
                    prefs?.getString("pref_key_user_country_code", null)
                }

                // блок инфы по XP
                val levelResponse: Response<XpLevelsResponse>?
                if(prefs == null || !prefs.contains("xpLevelsData") ||
                    TextUtils.isEmpty(prefs.getString("xpLevelsData", null))) {
                    // XP levels follow the same cache pattern. They are fetched only when
                    // xpLevelsData is absent or empty, then stored as Gson JSON and parsed back on
                    // later calls.
                    levelResponse = safeCall {
                        api.getXpLevels(channel, JsonBodyHelper.toStringMap(GenericRequest(session)))
                    }
                    if (prefs != null && levelResponse?.body() != null) {
                        prefs.edit().putString("xpLevelsData", GsonProvider.getGson().toJson(levelResponse?.body())).apply()
                    }
                } else {
                    levelResponse = null
                }

                // On the cached path the stored JSON is parsed with Gson. If levels ends up null,
                // home.xp is set to null below.
                val levels = if (levelResponse != null) {
                    levelResponse.body()
                } else {
                    GsonProvider.getGson().fromJson(
                        prefs?.getString("xpLevelsData", null),
                        XpLevelsResponse::class.java)
                }

                // офферы запрашиваются, только если еще не загружены
                if(offersResponse.isNull() || offersSession != session ||
                    offersResponse?.body()?.status != successCode) {
                    // Offers are fetched again when nothing is cached, the session differs, or the
                    // cached body status is not 200. A failed fetch is also stored, so the next
                    // call tries again.
                    offersResponse = safeCall {
                        api.getOffers(channel, JsonBodyHelper.toStringMap(
                            OffersRequest(0, 0, 5100, null, session ?: "")))
                    }
                    offersSession = session
                }
                // posted records whether the success event was scheduled. If the combined check
                // below fails, ErrorEvent is posted instead.
                offersResponse?.let { response ->
                    var posted = false
                    // все должно быть успешно
                    if (statusResponse.isSuccessful && statusResponse.body()
                            ?.status == successCode
                        && (profileResponse == null || profileResponse.isSuccessful)
                        && (levelResponse === null || levelResponse.isSuccessful)
                        && response.isSuccessful && response.body() != null &&
                        response.body()?.status == successCode
                    ) {
                        // Reached only when status succeeded at HTTP level with body status 200,
                        // profile and levels each came from the cache or succeeded, and offers
                        // succeeded with body status 200.
                        val home = HomeInfo()
                        // The first name comes from an earlier login that returned 200. It stays
                        // null when context is null.
                        home.firstName = context?.appPreferences?.getString(
                            "pref_key_user_first_name",
                            null
                        )
                        home.isGpsComplete =
                            statusResponse.body()?.profileComplete ?: false
                        // The defaults differ: a missing emailVerified counts as active, while a
                        // missing profileComplete or otpVerified counts as false.
                        home.isActive = statusResponse.body()?.emailVerified ?: true
                        home.isOtpVerified = statusResponse.body()?.otpVerified ?: false
                        // Balance arrives in cents: 1234 becomes 12.34 and is formatted as $12.34.
                        // A missing balance is formatted as $0.00. String.format uses the default
                        // locale, so the decimal separator can vary.
                        home.balance =
                            String.format("$%.2f", statusResponse.body()?.balance?.toFloat()
                                ?.div(100.toFloat()) ?: 0.0f)
                        // Only the exact string US maps to 1. Any other code, or a missing one,
                        // maps to -1.
                        home.countryCode =
                            if (countryCode == "US") { 1 } else { -1 }
                        home.xp = levels?.toUserXP(
                            statusResponse.body()?.xpBalance ?: 0
                        )
                        home.items =
                            response.body()?.offers?.map { offer -> offer.toSecondHomeInfo() }
                                ?: emptyList()
                        home.membershipDayNumber = "-1"
                        // Negative or missing inbox counts become 0.
                        home.unreadMailCount = statusResponse.body()?.inboxCount?.coerceAtLeast(0) ?: 0
                        // gpsAmount is set only when profilerBonus is present; otherwise HomeInfo
                        // keeps its own default.
                        statusResponse.body()?.profilerBonus?.let {
                            home.gpsAmount = it.toInt().formatCurrency()
                        }
                        home.setSuccess(true)
                        posted = true
                        CoroutineScope(Dispatchers.Main).launch {
                            BusProvider.getInstance().post(HomeInfoLoadedEvent(home, context))
                        }
                    }
                    if(!posted) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // ошибка
                            BusProvider.getInstance().post(ErrorEvent())
                        }
                    }
                }

                // This check runs separately from the home event, so LogoutRequiredEvent can
                // follow either event. It is posted from the IO dispatcher, not the main one.
                if (statusResponse.body()?.loggedIn == false) {
                    BusProvider.getInstance().post(LogoutRequiredEvent())
                }
            }
        } catch (ex: Exception) {
            // ошибка
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    /**
     * Does nothing: no request is made and no event is posted.
     */
    override fun onAdTracked(context: BaseActivity?, session: String?, adId: String?) {
    }

    /**
     * Builds the sign-up body the same way as login and maps the result to three outcomes. Body
     * status 200 posts SignUpEvent. Body status 400 posts SignUpErrorEvent with the converted
     * body. Anything else, including transport failures, posts SignUpErrorEvent with null.
     */
    override fun onSignUp(
        channel: Int,
        context: BaseActivity?,
        email: String?,
        password: String?,
        confirmPassword: String?,
        affiliateId: String?,
        subAffiliateId: String?,
        installToken: String?,
        referrerId: String?,
        referralType: String?,
        blackbox: String?
    ) {
        try {
            // Same device rule as login: model and OS version are sent only with a non-empty
            // device_id.
            val deviceId = context?.appPreferences?.getString(
                "device_id",
                null
            )
            val deviceModel =
                if (!deviceId.isNullOrEmpty()) {
                    Build.MODEL
                } else {
                    null
                }
            val deviceVersion =
                if (!deviceId.isNullOrEmpty()) {
                    Build.VERSION.RELEASE
                } else {
                    null
                }
            val emailValue = email ?: ""
            val pass = password ?: ""
            val installId = context?.appPreferences?.getString(
                "install_id",
                null
            ) ?: ""
            // Uses the raw nullable arguments, so a null email or password is hashed as the text
            // null.
            val dvd = (email + ":" + AppConfig.dataKeyBlob + ":" + password).md5()

            // blackbox is forwarded as given, and the sixth argument is always an empty string.
            val body = SignUpRequest(emailValue, pass, installId,
                AppConfig.signUpSource(), "", blackbox,
                deviceId, deviceModel, deviceVersion, dvd)

            CoroutineScope(Dispatchers.IO).launch {
                val response =
                    safeCall {
                        RetrofitClient.getTeltelinService().signUp(channel, JsonBodyHelper.toStringMap(body))
                    }
                CoroutineScope(Dispatchers.Main).launch {
                    if (response.isSuccessful && response.body() != null && response.body()?.status == successCode) {
                        BusProvider.getInstance().post(
                            SignUpEvent(response.body()?.toLogin())
                        )
                    } else if(response.isSuccessful && response.body() != null &&
                        response.body()?.status == errorCode) {
                        BusProvider.getInstance().post(
                            SignUpErrorEvent(response.body()?.toLogin())
                        )
                    } else {
                        BusProvider.getInstance().post(SignUpErrorEvent(null))
                    }
                }
            }
        } catch (ex: Exception) {
            // ошибка
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    /**
     * Sends logout for a non-null session and ignores the result, so no success event is ever
     * posted. Only a null session produces ErrorEvent, posted directly from the caller's thread.
     */
    override fun onTokenReceived(session: String?) {
        try {
            session?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    // результат не используется
                    safeCall {
                        RetrofitClient.getTeltelinService().logout(JsonBodyHelper.toStringMap(GenericRequest(it)))
                    }
                }
            } ?: run {
                // ошибка
                BusProvider.getInstance().post(ErrorEvent())
            }
        } catch (ex: Exception) {
            // ошибка
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    override fun onEmailSubmitted(context: BaseActivity?, email: String?) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // The digest covers the email and key blob but no password. A null email is hashed
                // as the text null, while the request body sends an empty string.
                val dvd = (email + ":" + AppConfig.dataKeyBlob).md5()

                val response = safeCall {
                    RetrofitClient.getTeltelinService().resetPassword(
                        JsonBodyHelper.toStringMap(ResetPasswordRequest(email ?: "", dvd)))
                }
                CoroutineScope(Dispatchers.Main).launch {
                    val model = BaseModel()
                    // Success reflects only the HTTP outcome; no body status is inspected.
                    model.setSuccess(response.isSuccessful)
                    BusProvider.getInstance().post(
                        ResetPasswordEvent(model)
                )
                }
            }
        } catch (ex: Exception) {
            // ошибка
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    /**
     * No renewal request is made: every call simply posts ErrorEvent on the main dispatcher.
     */
    override fun onRenewMember(
        channel: Int,
        context: FragmentActivity?,
        renewToken: String?,
        obfuscatedMemberId: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    // оборачивает вызов API в Response; при любой ошибке возвращается error-ответ
    suspend inline fun <reified T> safeCall(requestFunc: () -> T): Response<T> {
        // Exceptions from requestFunc never propagate out of here. A returned value becomes
        // Response.success, an HttpException becomes an error response, and any other Exception
        // becomes a 500 with an empty body.
        return try {
            Response.success(requestFunc())
        } catch (ex: HttpException) {
            // ошибка
            val response = ex.response()?.errorBody()
            // The error body is a ResponseBody, so the original HTTP code is kept only when T
            // accepts a ResponseBody. For model types such as the responses above, the check fails
            // and the code becomes 500.
            if (response is T) {
                Response.error(
                    ex.code(), response
                )
            } else {
                Response.error(
                    500, "".toResponseBody(null)
                )
            }
        } catch (ex: Exception) {
            // ошибка
            Response.error(
                500, "".toResponseBody(null)
            )
        }
    }
}
