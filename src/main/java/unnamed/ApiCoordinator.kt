/*
 * Connects the app's request interface to two HTTP clients and reports every outcome as an event
 * on the BusProvider bus instead of returning it. One client is a suspend-function Retrofit
 * service from RetrofitClient; the other is a callback-based Retrofit 1 API from
 * RestClientFactory. Most suspend-based methods follow one path: a null session posts ErrorEvent;
 * otherwise a coroutine starts on Dispatchers.IO, runs a private request helper through
 * executeForResponse, and posts either the body or ErrorEvent. Legacy calls instead take a
 * callback built by posting, which turns the result into an event. Many interface methods only
 * forward to a sibling, so one request can sit behind several names. The object keeps no mutable
 * fields; the only cache is the XP-levels JSON stored in the application's preferences by
 * loadUserXpStatus.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.ArcadeGamesList
import com.lanletix.android.inboxdollars.models.Balance
import com.lanletix.android.inboxdollars.models.BalanceCategoriesList
import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.models.CategoryDetailsList
import com.lanletix.android.inboxdollars.models.ChecklistWrapper
import com.lanletix.android.inboxdollars.models.EmailDetail
import com.lanletix.android.inboxdollars.models.GameLeaderboard
import com.lanletix.android.inboxdollars.models.HomeInfo
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStatList
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer
import com.lanletix.android.inboxdollars.models.MemberStatus
import com.lanletix.android.inboxdollars.models.NotificationsList
import com.lanletix.android.inboxdollars.models.OffersList
import com.lanletix.android.inboxdollars.models.Profile
import com.lanletix.android.inboxdollars.models.Question
import com.lanletix.android.inboxdollars.models.QuestionType
import com.lanletix.android.inboxdollars.models.QuestionsList
import com.lanletix.android.inboxdollars.models.ReferralSettings
import com.lanletix.android.inboxdollars.models.Sense360NotificationData
import com.lanletix.android.inboxdollars.models.SocialLink
import com.lanletix.android.inboxdollars.models.SplitTest
import com.lanletix.android.inboxdollars.models.UserXPData
import com.lanletix.android.inboxdollars.networking.events.*
import com.lanletix.android.inboxdollars.networking.teltelin.TeltelinServiceInterface
import com.lanletix.android.inboxdollars.tv.models.ScratchCardInfo
import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList
import com.lanletix.android.inboxdollars.tv.models.TvFirstViewBonus
import com.lanletix.android.inboxdollars.tv.models.TvProgress
import com.lanletix.android.inboxdollars.tv.models.TvSession
import com.lanletix.android.inboxdollars.tv.models.TvTakeSession
import com.lanletix.android.inboxdollars.networking.teltelin.models.AccountVerificationRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetailsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantFavoriteRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OfferDetailsRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PermissionTrackerRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.Settings
import com.lanletix.android.inboxdollars.networking.teltelin.models.SettingsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.SurveysRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.WinItRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.XpLevelsResponse
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import retrofit.Callback
import retrofit.RetrofitError
import retrofit2.HttpException
import retrofit2.Response

/**
 * Singleton behind AnalyticsEventSink. Its methods return at once and deliver results as
 * BusProvider events. The one exception is getSenseNotificationData, which returns its value. A
 * successful request posts the response body object itself, and a failed one posts ErrorEvent.
 * BusProvider delivers both on the main thread, whichever thread posts them.
 */
object ApiCoordinator : AnalyticsEventSink {


    // ── Action Classes ────────────────────────────────────────────────────────────

    /**
     * Calls getOffers() and posts the result.
     * Handles HttpException unwrapping, success/failure event dispatch,
     * and the OffersResponse → OffersList model mapping.
     */
    class FetchOffersAction(
        private val requestId: Int,
        private val offset: Int,
        private val pageSize: Int,
        private val filter: Int,
        private val token: String,
        private val sort: String
    ) {
        /**
         * Runs the whole offers fetch. It issues the request, folds every outcome into a Response,
         * and then posts exactly one event on the main thread: OffersEvent on success, ErrorEvent
         * otherwise. The constructor's requestId is sent as the service's first argument, and
         * token and sort go into the request body.
         */
        suspend operator fun invoke() {
            val response = try {
                // The service is looked up on every invocation rather than held by the action, so
                // a client that RetrofitClient rebuilds is picked up on the next call.
                val service = RetrofitClient.getTeltelinService()
                // The offset becomes a 1-based page number through integer division. With pageSize
                // 20, offset 40 gives page 3, and offset 30 also gives page 2 because the division
                // truncates. A pageSize of 0 throws ArithmeticException inside this try; the
                // generic catch below turns it into a 500 response and so into an ErrorEvent.
                val response = service.getOffers(
                    requestId,
                    JsonBodyHelper.toStringMap(OffersRequest(
                        offset / pageSize + 1,
                        pageSize,
                        filter,
                        sort,
                        token
                    ))
                )
                // The body is wrapped as a successful Response so that the success path and both
                // catch branches yield the same type, and one isSuccessful check below can decide
                // which event is posted.
                Response.success(response)
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()
                if ((errorBody as Any?) is OffersResponse) {
                    Response.error<OffersResponse>(e.code(), errorBody!!)
                } else {
                    Response.error<OffersResponse>(500, ResponseBody.create(null, ""))
                }
            } catch (e: Exception) {
                // Any other failure, such as a network error, a JSON parse error or the division
                // above, is reported as a synthetic 500 with an empty body. The original exception
                // is not kept.
                Response.error<OffersResponse>(500, ResponseBody.create(null, ""))
            }

            // Only the HTTP status decides the branch. A successful response with a null body
            // still goes down the success path and produces an empty list with a count of 0.
            if (response.isSuccessful) {
                val offersResponse = response.body()
                // Each post is launched in a fresh CoroutineScope on Dispatchers.Main. Nothing
                // holds that scope, so no caller can cancel it, and the event is posted even if
                // the screen that asked for it is gone.
                CoroutineScope(Dispatchers.Main).launch {
                    val offersList = OffersList()
                    // Every offer goes through refresh() before it is shown. A null offers field
                    // becomes an empty list rather than an error.
                    val list = (offersResponse?.offers?.map { it.refresh() } ?: listOf())
                    offersList.setOffers(list)
                    // A full page means more results may exist, so use the server's total
                    offersList.setOfferCount(
                        if (offersList.offers.size >= pageSize && offersResponse != null)
                            offersResponse.totalCount
                        else
                            offersList.offers.size
                    )
                    // The list is marked successful even when it is empty, so subscribers can tell
                    // an empty page apart from the ErrorEvent of a failed call.
                    offersList.setSuccess(true)
                    // The event carries the caller's original offset, not the page number, so a
                    // subscriber can place the page in its list. For example, offset 40 is echoed
                    // as 40, not as page 3.
                    BusProvider.getBus().post(OffersEvent(offset, offersList))
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getBus().post(ErrorEvent())
                }
            }
        }
    }

    /**
     * Calls addMerchantFavorite() and posts the result.
     */
    class AddMerchantFavoriteAction(
        private val requestId: Int,
        private val merchantIdValue: String,
        private val merchantId: Int
    ) {
        /**
         * Adds a merchant to the favourites. merchantIdValue goes into the request body next to
         * merchantId, and requestId is the service's first argument. On success, subscribers get
         * MerchantFavoriteUpdatedEvent(merchantId, true); any failure produces a plain ErrorEvent
         * on the main thread.
         */
        suspend operator fun invoke() {
            val response = try {
                val service = RetrofitClient.getTeltelinService()
                val response = service.addMerchantFavorite(
                    requestId,
                    JsonBodyHelper.toStringMap(MerchantFavoriteRequest(merchantIdValue, merchantId))
                )
                // Wrapping the result lets the success path and the failure paths share one
                // Response type for the single isSuccessful check that follows.
                Response.success(response)
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()
                if ((errorBody as Any?) is BaseModel) {
                    Response.error<BaseModel>(e.code(), errorBody!!)
                } else {
                    Response.error<BaseModel>(500, ResponseBody.create(null, ""))
                }
            } catch (e: Exception) {
                // Network, parsing and other unexpected exceptions collapse into a synthetic 500,
                // so the caller sees them only as an ErrorEvent.
                Response.error<BaseModel>(500, ResponseBody.create(null, ""))
            }

            if (response.isSuccessful) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A successful status with a null body is still treated as a failure, so the
                    // favourite flag is only reported as set when the server returned a body.
                    if (response.body() == null) {
                        BusProvider.getBus().post(ErrorEvent())
                    } else {
                        // The event echoes the merchantId passed to the constructor, not a value
                        // read from the response. Subscribers can therefore match it to the row
                        // they changed.
                        BusProvider.getBus().post(MerchantFavoriteUpdatedEvent(merchantId, true))
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getBus().post(ErrorEvent())
                }
            }
        }
    }

    /**
     * Posts an [ErrorEvent] on the bus.
     */
    class PostErrorEventAction {
        /**
         * Posts on the calling coroutine's thread without switching to Main. Delivery still
         * happens on the main thread because of BusProvider, as the object's own doc says.
         */
        suspend operator fun invoke() {
            BusProvider.getBus().post(ErrorEvent())
        }
    }

    /**
     * Posts an [ErrorEvent] on the bus.
     */
    class PostErrorEventFallbackAction {
        /**
         * Behaves like PostErrorEventAction: it posts one ErrorEvent on the caller's thread and
         * carries no payload.
         */
        suspend operator fun invoke() {
            BusProvider.getBus().post(ErrorEvent())
        }
    }

    /**
     * Posts an [ErrorEvent] on the bus.
     */
    class PostErrorEventLaterAction {
        /**
         * Also posts one payload-free ErrorEvent from whatever thread runs the coroutine.
         */
        suspend operator fun invoke() {
            BusProvider.getBus().post(ErrorEvent())
        }
    }

    // ── From ApiCoordinator.2 ──

    /**
     * Runs the call and wraps its result; any failure becomes an error response (500 unless the
     * error body already has the expected type).
     */
    suspend inline fun <reified T> safeApiCall(apiFunc: suspend () -> T): Response<T> {
        // The function is inline with a reified T so that the error body can be tested against T
        // at run time; a plain generic could not check `is T`. Because it is inline, apiFunc is
        // expanded into the caller.
        return try {
            Response.success(apiFunc.invoke())
        } catch (e: HttpException) {
            val response = e.response()?.errorBody()
            // The HTTP code is only kept when the error body passes the T check. Otherwise the
            // caller sees a 500 whatever the server sent, for example a 404 becomes a 500.
            if (response is T) {
                Response.error(e.code(), response)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            // Non-HTTP failures such as I/O errors or malformed JSON also become a 500 with an
            // empty body, so callers never see an exception from this helper.
            Response.error(500, ResponseBody.create(null, ""))
        }
    }

    /**
     * Loads XP levels (cached or fetched) and the user status, then posts either ErrorEvent or
     * UserXPDataEvent on the main thread. A successful status also posts PipeSeparatedList first.
     */
    suspend fun loadUserXpStatus(fromOfferwall: Int, clickId: String) {
        // The service is resolved once here and reused for both requests below.
        val service = RetrofitClient.getTeltelinService()
        val preferences = InboxDollarsApplication.instance.preferences
        // A null here means no XP-levels request was attempted. The final branch relies on this to
        // tell the cached path apart from a fetch that failed.
        var loadXpLevelsResponse: Response<XpLevelsResponse>? = null

        // The XP levels are fetched only when no cached copy is stored.
        val doLoadXpLevels: Boolean =
            preferences?.contains("xpLevelsData") != true || TextUtils.isEmpty(
                preferences?.getString(
                    "xpLevelsData", null
                )
            )
        // A fetch happens when the preferences hold no non-empty "xpLevelsData". Null preferences
        // also count as no cache, because `!= true` treats a null result of contains as a miss.
        if (doLoadXpLevels) {
            // The levels are requested with clickId wrapped in a GenericRequest, through
            // safeApiCall. This call never throws, so the status request below is still reached.
            loadXpLevelsResponse = safeApiCall {
                service.getXpLevels(
                    fromOfferwall, JsonBodyHelper.toStringMap(GenericRequest(clickId))
                )
            }
        }

        // Only a successful, non-null body is cached. It is serialized with Gson under
        // "xpLevelsData", and apply() writes it asynchronously. A failed fetch leaves any earlier
        // cache in place.
        loadXpLevelsResponse?.takeIf { it.isSuccessful && it.body() != null }?.let { response ->
            preferences?.edit()?.putString(
                "xpLevelsData", GsonProvider.getGson().toJson(response.body())
            )?.apply()
        }
        // When a fetch was attempted, its body is used even if it is null after a failure; the
        // cache is read only when no fetch happened. If the preferences are null, fromJson
        // receives a null string and Gson returns null, which leads to the empty UserXPData
        // fallback below.
        val xpLevelsResponse = if (loadXpLevelsResponse != null) loadXpLevelsResponse.body() else GsonProvider.getGson().fromJson(
            InboxDollarsApplication.instance.preferences?.getString(
                "xpLevelsData", null
            ), XpLevelsResponse::class.java
        )

        // The user status is requested whatever happened with the XP levels, so a levels failure
        // still costs one status round-trip before ErrorEvent is posted.
        val response = safeApiCall {
            service.getUserStatus(
                fromOfferwall, JsonBodyHelper.toStringMap(UserStatusRequest(token = clickId))
            )
        }

        // A successful status updates stored member data before any event goes out, so subscribers
        // of the events below can read the new values.
        if (response.isSuccessful) {
            // This local shadows the SharedPreferences variable above. It is the AppPreferences
            // instance from ViewModelRegistry, a different store.
            val preferences = ViewModelRegistry.get(AppPreferences::class.java)
            val body = response.body()
            body?.apply {
                preferences.setRegistrationDate(this.registrationDate)
                // profilerBonus is truncated to an Int, formatted with formatCurrency() and stored
                // as a string under "PREF_KEY_GPS_PRIZE_AMOUNT". A null bonus leaves the stored
                // value untouched.
                this.profilerBonus?.toInt()?.let { profilerBonus ->
                    InboxDollarsApplication.instance.preferences?.edit()?.putString(
                        "PREF_KEY_GPS_PRIZE_AMOUNT", profilerBonus.formatCurrency()
                    )?.apply()
                }
                // The verification bonus is also truncated by toInt(). It is stored only when
                // present, so a missing field keeps the previous amount.
                this.verificationBonus?.toInt()?.let { preferences.setVerificationBonusAmount(it) }
            }
            // PipeSeparatedList is posted only after a successful status, wrapping the experiences
            // field, which may be null. It is launched separately from the final event.
            CoroutineScope(Dispatchers.Main).launch {
                val readExperiences = response.body()?.experiences
                BusProvider.getInstance().post(PipeSeparatedList(readExperiences))
            }
        }

        // ErrorEvent wins if a fetch was attempted and failed, or if the status failed. On the
        // cached path loadXpLevelsResponse is null, so `== false` is false and only the status
        // result counts. For example, cached levels with a successful status lead to
        // UserXPDataEvent.
        if (loadXpLevelsResponse?.isSuccessful == false || !response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch { BusProvider.getInstance().post(ErrorEvent()) }
        } else {
            // The XP data is built from the levels and the status's xpBalance, which defaults to 0
            // when missing. If no levels could be read at all, an empty UserXPData is posted
            // rather than an error.
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(
                    UserXPDataEvent(
                        xpLevelsResponse?.toUserXPData(response.body()?.xpBalance ?: 0)
                            ?: UserXPData()
                    )
                )
            }
        }
    }

    /**
     * Posts ErrorEvent directly on the caller's thread. Being suspend only requires callers to be
     * inside a coroutine.
     */
    suspend fun postGenericErrorEvent() {
        BusProvider.getInstance().post(ErrorEvent())
    }

    /**
     * Converts the offer details with toOffer, passing isSticky and the response's success flag. A
     * null apiResponse or null offerDetails yields an OfferDetailsEvent wrapping null rather than
     * an ErrorEvent.
     */
    suspend fun postOfferDetailsEvent(
        apiResponse: OfferDetailsResponse?, isSticky: Boolean, response: Response<OfferDetailsResponse>
    ) {
        BusProvider.getInstance().post(
            OfferDetailsEvent(apiResponse?.offerDetails?.toOffer(isSticky, response.isSuccessful))
        )
    }

    /**
     * Posts ErrorEvent on the caller's thread, the same as postGenericErrorEvent.
     */
    suspend fun postOfferErrorEvent() {
        BusProvider.getInstance().post(ErrorEvent())
    }

    // ── From ApiCoordinator.3 ──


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
    ) = legacyApi.editProfile(
        channel, FORM, JSON, session, first_name, last_name, street1, street2, city, state, zip, phone, email,
        password, dateOfBirth, oldPassword, posting<BaseModel> { EditProfileEvent(it) }
    )

    /**
     * Fetches the dynamic base URLs and posts them as DynamicBaseURLsEvent. Unlike its siblings,
     * it needs no session and sends an empty request map.
     */
    override fun clearCache(channel: Int) {
        // The try only guards starting the coroutine. Failures of the request itself happen later,
        // inside the coroutine, where executeForResponse turns them into the error branch.
        try {
            // The request runs on Dispatchers.IO and the result is posted from that thread.
            // BusProvider delivers it on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val response = executeForResponse { requestClearCache(channel) }
                if (response.isSuccessful) {
                    // A successful response with a null body posts nothing at all, so subscribers
                    // get neither data nor an ErrorEvent.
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

    /**
     * Posts the service's user-profile response object itself; requestProfile sends the same
     * request. A null session is refused with ErrorEvent before any request is made.
     */
    override fun openTerms(
        channel: Int,
        context: BaseActivity?,
        session: String?
    ) {
        // Shares the null-session guard, IO launch and post-body-or-ErrorEvent shape of the
        // methods below. Only the request helper and the posted type differ.
        try {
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

    /**
     * Per requestMerchantView, this removes a merchant from the favourites and posts
     * MerchantFavoriteUpdatedEvent(merchantId, false). If the service returns null, nothing is
     * posted.
     */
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

    /**
     * Sends no request. It calls onAppUpdateStatus on the given activity on the main thread; a
     * null context makes it do nothing, and session is not read.
     */
    override fun sendAppUpdateStatus(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        isAfterUpdate: Boolean
    ) {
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
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    // Runs a request and turns any failure into an error response instead of throwing.
    suspend inline fun <reified T> executeForResponse(requestFunc: () -> T): Response<T> {
        // Works like safeApiCall, but requestFunc is not declared suspend. It can still call
        // suspend helpers because the function is inline and the lambda is expanded into a suspend
        // caller.
        return try {
            Response.success(requestFunc.invoke())
        } catch (e: HttpException) {
            val responseBody = e.response()?.errorBody()
            // The reified T lets the error body be tested at run time. Only a body of the expected
            // type keeps the server's HTTP code; anything else becomes a 500.
            if (responseBody is T) {
                Response.error(e.code(), responseBody)
            } else {
                Response.error(500, ResponseBody.create(null, ""))
            }
        } catch (e: Exception) {
            Response.error(500, ResponseBody.create(null, ""))
        }
    }

    /**
     * Same as showSplash: the profile arrives as ProfileEvent from the legacy API.
     */
    override fun loadProfile(channel: Int, context: BaseActivity?, session: String?) {
        showSplash(channel, context, session)
    }

    /**
     * Posts MerchantsEvent, which carries the sort string back with the merchant list so
     * subscribers can tell which ordering they received.
     */
    override fun loadSortedList(channel: Int, session: String?, sort: String) {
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

    /**
     * Adds a merchant to the favourites by session token. It posts
     * MerchantFavoriteUpdatedEvent(merchantId, true) when the service returns a non-null result.
     */
    override fun favoriteMerchant(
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

    /**
     * Posts MerchantDetailsEvent wrapping the service's merchant-details response for the given
     * merchantId.
     */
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

    /** The offers shown at a location (after a finished survey); subscribers get an OffersEvent. */
    override fun selectLocation(channel: Int, context: BaseActivity?, session: String?, locationId: Int) =
        requestOffers(channel, context, session, locationId)

    /**
     * Posts LearnAndEarnQuestionEvent built from the poll response with
     * toLearnAndEarnQuestionList.
     */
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

    /**
     * Sends a signed permission-tracker request with the given bit and the app-open event type,
     * then posts the service's raw response.
     */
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

    /**
     * A null session here posts ErrorEvent synchronously on the caller's thread, unlike its
     * siblings, which switch to Main first.
     */
    override fun openRedemption(channel: Int, context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                BusProvider.getInstance().post(ErrorEvent())
            } else {
                // No request is made while themeMode is AuthScreen.LOGIN or while SessionRequirement
                // is not ready. In both cases listeners get ChecklistEvent(null) synchronously.
                // The theme check uses reference identity (===).
                if (AuthScreen.LOGIN === ViewModelRegistry.get(
                        AppPreferences::class.java
                    ).authMethod
                ) {
                    BusProvider.getInstance().post(ChecklistEvent(null))
                } else if (!ViewModelRegistry.get(
                        SessionRequirement::class.java
                    ).isReady
                ) {
                    BusProvider.getInstance().post(ChecklistEvent(null))
                } else {
                    // The checklist comes from the legacy API, bridged into the coroutine by
                    // awaitLegacy.
                    CoroutineScope(Dispatchers.IO).launch {
                        val response = executeForResponse { fetchChecklist(channel, session) }
                        if (response.isSuccessful) {
                            val body = response.body()
                            // The body may be null on a successful call. Subscribers then receive
                            // ChecklistEvent(null), the same event as the gated cases above.
                            BusProvider.getInstance().post(ChecklistEvent(body))
                        } else {
                            // A failed checklist fetch posts ChecklistEvent(null) rather than
                            // ErrorEvent, so checklist subscribers only ever handle one event
                            // type.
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

    /**
     * Posts the service's XP-levels response directly. Unlike loadUserXpStatus, it neither caches
     * it nor merges it with the user status.
     */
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

    /**
     * Sends an account-verification request with emailId and a digest from md5() of the session
     * concatenated with AppConfig.dataKeyBlob. The service's response is posted as it is.
     */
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

    /**
     * Posts DailyGoalDetailsEvent wrapping the daily-goal details response.
     */
    override fun checkSession(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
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

    /**
     * Fetches the profile through the legacy API and posts ProfileEvent. context is declared as a
     * plain Context, so callers without a BaseActivity can use it.
     */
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

    /**
     * Saves poll answers through the legacy API with a null question id and posts
     * LearnAndEarnQuestionAnswerEvent.
     */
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

    /**
     * Makes no request. It posts a fixed SettingsResponse synchronously on the caller's thread.
     */
    override fun getSettings(channel: Int) {
        BusProvider.getInstance().post(SettingsEvent(SettingsResponse(Settings("1"), 0)))
    }

    /**
     * Posts BalanceEvent with the legacy total balance, the same data requestBalance delivers
     * through a callback.
     */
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

    /**
     * A null session posts ErrorEvent synchronously. Otherwise the logout request's result is
     * discarded, and context.logout(session) runs afterwards on the IO thread whether the request
     * succeeded or failed.
     */
    override fun logout(context: BaseActivity?, session: String?) {
        try {
            if (session == null) {
                BusProvider.getInstance().post(ErrorEvent())
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // executeForResponse swallows any failure here, so a network error cannot stop
                    // the local logout on the next line.
                    executeForResponse { service.logout(tokenMap(session)) }
                    context?.logout(session)
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    }

    /**
     * pushOptIn picks the permission bit through requestNotificationPreferences:
     * STATUS_NOTIFICATIONS_ON when true, STATUS_NOTIFICATIONS_OFF when false. The tracker's
     * response is posted.
     */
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

    /** The member's balance once a survey's offers are shown; subscribers get a BalanceEvent. */
    override fun openSurvey(channel: Int, context: BaseActivity?, session: String?) =
        requestBalance(channel, context, session)

    override fun openExternalUrl(
        channel: Int,
        context: Context?,
        session: String?,
        urlCode: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    /** The questions of a profile survey, with the member's answers; subscribers get a GetQuestionsEvent. */
    override fun openSurveyDetail(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        surveyId: Long,
        shouldMissMain: Boolean
    ) = legacyApi.getProfileSurveyQuestions(channel, FORM, JSON, session, surveyId, posting<QuestionsList> { GetQuestionsEvent(it) })

    /**
     * Posts the user-profile response; this is the same request openTerms sends.
     */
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

    /**
     * Pages through offers with requestOffers and posts OffersEvent. A limit of 0 or less is
     * clamped there to a page size of 1; for example, offset 5 then asks for page 6.
     */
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

    /**
     * Posts the service's user-status response, the same request showLoading and
     * requestErrorStatus make.
     */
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

    /**
     * Fetches one offer's details and posts OfferDetailsEvent. isHomeOffer becomes the first
     * argument of toOffer.
     */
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

    /**
     * Posts DailyListEvent wrapping the daily-list response.
     */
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

    /**
     * Redeems a promo code, signed with md5() of the code concatenated with AppConfig.dataKeyBlob,
     * and posts WinItResponseEvent.
     */
    override fun redeemPromoCode(channel: Int, session: String?, pcode: String) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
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

    /**
     * One profile-survey answer: the given value, or else the ids of the selected options of a choice
     * question, or else the question's own answer values; subscribers get a PostAnswersEvent.
     */
    override fun submitSurveyAnswer(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        question: Question?,
        dateOfBirth: String?,
        surveyId: String?
    ) = legacyApi.saveProfileSurveyAnswer(
        channel, FORM, JSON, session, question?.id ?: 0, surveyAnswers(question, dateOfBirth), null, surveyId,
        posting<BaseModel> { PostAnswersEvent(it) }
    )

    /**
     * Picks which strings to send as one profile-survey answer. The order of the when branches
     * sets the precedence.
     */
    private fun surveyAnswers(question: Question?, value: String?): List<String> = when {
        // A non-null value wins for every question type. For example, a date of birth is sent as a
        // one-element list even when the question has options.
        value != null -> listOf(value)
        // With no value and no question, an empty list is sent.
        question == null -> emptyList()
        // For choice questions, the ids of the selected options are sent as strings. Options with
        // ids 4 and 7, where only 7 is selected, give ["7"]; a null options list gives an empty
        // list.
        question.questionType == QuestionType.SINGLE_CHOICE || question.questionType == QuestionType.MULTI_CHOICE ->
            question.options.orEmpty().filter { it.isSelected }.map { it.id.toString() }
        else -> question.answer.orEmpty().filterNotNull()
    }

    /**
     * Posts the user-status response; this is the same request as showError.
     */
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

    /**
     * Posts HomeInfoLoadedEvent from the legacy home request with page 0 and the "basics" filter.
     */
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
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    /**
     * Runs synchronously and makes no request, so it can return its value instead of posting it.
     */
    override fun getSenseNotificationData(
        channel: Int,
        context: Context?,
        session: String?
    ): Sense360NotificationData {
        val notificationData = Sense360NotificationData()
        // Joda's DateTime.now() uses the default time zone, so the 14-digit prefix reflects the
        // device's local time.
        val dateTimeFormatter =

            DateTimeFormat.forPattern("yyyyMMddHHmmss")
        // The id is the timestamp followed by the AccountStore user name. Two calls within the
        // same second for the same user therefore produce identical ids.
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
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    /**
     * Sends the service's logout request and posts its response. Unlike logout, it does not call
     * the activity's local logout.
     */
    override fun clearSession(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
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

    /**
     * Posts the service's surveys response. The page size defaults to 15 when limit is 0 or less.
     */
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

    /**
     * Posts DailyGoalsEvent wrapping the daily-goals list.
     */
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

    /**
     * Posts DailyGoalBonusClaimedEvent carrying only the response's isSuccess flag, not the
     * response itself.
     */
    override fun claimDailyGoalBonus(channel: Int, session: String?) {
        try {
            if (session == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BusProvider.getInstance().post(ErrorEvent())
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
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

    // ── Requests behind the methods above ──────────────────────────────────────────
    // Each returns what its caller posts: the event its subscribers wait for, or the response
    // model itself where nothing waits for a particular event. Failures throw, and
    // executeForResponse turns them into an error response.

    private const val FORM = "application/x-www-form-urlencoded"
    /**
     * Passed together with FORM as the two leading string arguments of every legacy call in this
     * object.
     */
    private const val JSON = "application/json"

    /**
     * A getter, not a stored field: every access asks RetrofitClient again. A helper that uses
     * service twice may therefore get two lookups.
     */
    private val service: TeltelinServiceInterface
        get() = RetrofitClient.getTeltelinService()

    /** The legacy (Retrofit 1) API of the same host. */
    private val legacyApi: InboxDollarsApi
        get() = RestClientFactory.getSplitTestService(null)

    /**
     * A second legacy client from RestClientFactory. In this object only requestHome uses it.
     */
    private val legacyAuthApi: ApiService
        get() = RestClientFactory.getVerificationService(null)

    /**
     * Wraps the session in a GenericRequest body; a null session becomes an empty string token
     * rather than an error.
     */
    private fun tokenMap(session: String?) = JsonBodyHelper.toStringMap(GenericRequest(session ?: ""))

    /** Runs a Retrofit 1 call from a coroutine: resumes with its result or throws its error. */
    private suspend fun <T> awaitLegacy(call: (Callback<T>) -> Unit): T =
        suspendCancellableCoroutine { continuation ->
            call(object : Callback<T> {
                // The legacy success result resumes the coroutine, so awaitLegacy returns it as a
                // plain value.
                override fun success(result: T, response: retrofit.client.Response?) {
                    continuation.resume(result)
                }

                // The RetrofitError is rethrown in the coroutine, where executeForResponse turns
                // it into an error response. No cancellation handler is registered, so cancelling
                // the coroutine does not stop the legacy request.
                override fun failure(error: RetrofitError) {
                    continuation.resumeWithException(error)
                }
            })
        }

    /** A Retrofit 1 callback that posts the event made from the result, or ErrorEvent. */
    private fun <T> posting(toEvent: (T) -> Any?): Callback<T> = object : Callback<T> {
        // Nothing is posted when the result is null or when toEvent returns null. Callers use `{
        // null }` to send a request whose success needs no event.
        override fun success(result: T?, response: retrofit.client.Response?) {
            val event = result?.let(toEvent)
            if (event != null) BusProvider.getInstance().post(event)
        }

        // Every failure becomes a plain ErrorEvent; the RetrofitError's details are not passed on.
        override fun failure(error: RetrofitError?) {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }

    /**
     * Starts block in a new IO scope and returns nothing, so callers cannot wait for it or cancel
     * it. Exceptions not caught inside block are not caught here either.
     */
    private fun launchIO(block: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { block() }
    }

    /**
     * Requests the dynamic base URLs with an empty map and wraps them for the bus.
     */
    private suspend fun requestClearCache(channel: Int) =
        DynamicBaseURLsEvent(service.getDynamicBaseURLs(channel, HashMap()))

    /**
     * Returns the raw user-profile response, so the posted object is the response model itself.
     */
    private suspend fun requestTerms(channel: Int, session: String?) =
        service.getUserProfile(channel, tokenMap(session))

    /** MerchantFavoriteViewModel calls trackMerchantView to take a merchant off the favourites. */
    private suspend fun requestMerchantView(channel: Int, session: String?, merchantId: Int): MerchantFavoriteUpdatedEvent? =
        service.removeMerchantFavorite(channel, JsonBodyHelper.toStringMap(MerchantFavoriteRequest(session ?: "", merchantId)))
            ?.let { MerchantFavoriteUpdatedEvent(merchantId, false) }

    /**
     * Wraps the merchant list together with the sort string that was requested.
     */
    private suspend fun requestSortedList(channel: Int, session: String?, sort: String) =
        MerchantsEvent(service.getMerchants(channel, JsonBodyHelper.toStringMap(MerchantsRequest(session ?: "", sort))), sort)

    /**
     * Adds the favourite; a non-null service result becomes the event, and a null result means
     * nothing is posted.
     */
    private suspend fun requestFavoriteMerchant(channel: Int, session: String?, merchantId: Int): MerchantFavoriteUpdatedEvent? =
        service.addMerchantFavorite(channel, JsonBodyHelper.toStringMap(MerchantFavoriteRequest(session ?: "", merchantId)))
            ?.let { MerchantFavoriteUpdatedEvent(merchantId, true) }

    private suspend fun requestMerchantDetails(channel: Int, session: String?, merchantId: Int) =
        MerchantDetailsEvent(service.getMerchantDetails(channel, JsonBodyHelper.toStringMap(MerchantDetailsRequest(session ?: "", merchantId))))

    /**
     * Converts the poll response into the question list the learn-and-earn screens use.
     */
    private suspend fun requestPollQuestion(channel: Int, session: String?) =
        LearnAndEarnQuestionEvent(service.getPoll(channel, tokenMap(session)).toLearnAndEarnQuestionList())

    /**
     * The signature is computed from the session and the current time in seconds at call time, so
     * a retried call carries a new timestamp. A null session is signed as an empty string.
     */
    private suspend fun requestPermissionBit(channel: Int, session: String?, bit: Int) =
        service.permissionTracker(
            channel,
            JsonBodyHelper.toStringMap(
                PermissionTrackerRequest(session ?: "", bit, PermissionTrackerRequest.EVENT_APP_OPEN,
                    RequestSigner.signSuffixed(session ?: "", RequestSigner.currentTimestampSeconds()))
            )
        )

    /**
     * Bridges the legacy checklist call into a coroutine. A RetrofitError surfaces as a thrown
     * exception.
     */
    private suspend fun fetchChecklist(channel: Int, session: String?): ChecklistWrapper =
        awaitLegacy { legacyApi.getChecklist(channel, FORM, JSON, session, it) }

    private suspend fun requestRewards(channel: Int, session: String?) =
        service.getXpLevels(channel, tokenMap(session))

    /**
     * The session is concatenated with AppConfig.dataKeyBlob before md5(). The caller only reaches
     * this with a non-null session.
     */
    private suspend fun requestEmailVerification(channel: Int, session: String?, emailId: String?) =
        service.sendAccountVerification(
            channel,
            JsonBodyHelper.toStringMap(AccountVerificationRequest(session ?: "", emailId, (session + AppConfig.dataKeyBlob).md5()))
        )

    /**
     * Wraps the daily-goal details response for the bus.
     */
    private suspend fun requestSessionCheck(channel: Int, session: String?) =
        DailyGoalDetailsEvent(service.getDailyGoalDetails(channel, tokenMap(session)))

    /**
     * Reads the profile through the legacy API and wraps it; a legacy failure throws and becomes
     * ErrorEvent in the caller.
     */
    private suspend fun requestSplash(channel: Int, session: String?): ProfileEvent =
        ProfileEvent(awaitLegacy<Profile> { legacyApi.getProfile(channel, FORM, JSON, session, it) })

    /**
     * Sends the chosen answer ids for the poll with a null question id.
     */
    private suspend fun requestPollAnswers(channel: Int, session: String?, pollId: String?, answerIds: List<String>?) =
        LearnAndEarnQuestionAnswerEvent(awaitLegacy<LearnAndEarnQuestionAnswer> {
            legacyApi.saveLearnAndEarnAnswer(channel, FORM, JSON, session, pollId, null, answerIds, it)
        })

    /**
     * Bridges the legacy total-balance call and wraps the result as BalanceEvent.
     */
    private suspend fun requestWallet(channel: Int, session: String?) =
        BalanceEvent(awaitLegacy<Balance> { legacyApi.getTotalBalance(channel, FORM, JSON, session, it) })

    /**
     * Reuses requestPermissionBit, so the notification status is sent signed and with the app-open
     * event type, just like an explicit permission bit.
     */
    private suspend fun requestNotificationPreferences(channel: Int, session: String?, pushOptIn: Boolean) =
        requestPermissionBit(
            channel, session,
            if (pushOptIn) PermissionTrackerRequest.STATUS_NOTIFICATIONS_ON else PermissionTrackerRequest.STATUS_NOTIFICATIONS_OFF
        )

    /**
     * Same request as requestTerms; the raw profile response is returned.
     */
    private suspend fun requestProfile(channel: Int, session: String?) =
        service.getUserProfile(channel, tokenMap(session))

    private suspend fun requestOffers(
        channel: Int,
        session: String?,
        limit: Int,
        offset: Int,
        locationId: Int,
        attribute: String?
    ): OffersEvent {
        // Clamps the page size to at least 1 so the division below cannot be by zero. For example,
        // a limit of 0 with offset 5 asks for page 6 of size 1.
        val pageSize = if (limit > 0) limit else 1
        val response = service.getOffers(
            channel,
            JsonBodyHelper.toStringMap(OffersRequest(offset / pageSize + 1, pageSize, locationId, attribute, session ?: ""))
        )
        val offersList = OffersList()
        offersList.setOffers(response.offers?.map { it.refresh() } ?: listOf())
        // A full page takes the server's totalCount, because more results may exist; a short page
        // counts only what arrived. With pageSize 10, ten offers and totalCount 42 give 42, while
        // seven offers give 7.
        offersList.setOfferCount(if (offersList.offers.size >= pageSize) response.totalCount else offersList.offers.size)
        offersList.setSuccess(true)
        // The original offset is echoed in the event so subscribers can place the page.
        return OffersEvent(offset, offersList)
    }

    /**
     * Returns the raw user-status response, with the session as its token.
     */
    private suspend fun requestErrorStatus(channel: Int, session: String?) =
        service.getUserStatus(channel, JsonBodyHelper.toStringMap(UserStatusRequest(token = session ?: "")))

    private suspend fun requestListing(channel: Int, session: String?, listingId: Long, isHomeOffer: Boolean): OfferDetailsEvent {
        val response = service.getOfferDetails(channel, JsonBodyHelper.toStringMap(OfferDetailsRequest(session ?: "", listingId)))
        // The second toOffer argument is true because this line is only reached after the request
        // returned without throwing.
        return OfferDetailsEvent(response.offerDetails.toOffer(isHomeOffer, true))
    }

    /**
     * Wraps the daily list for the bus.
     */
    private suspend fun requestMenuData(channel: Int, session: String?) =
        DailyListEvent(service.getDailyList(channel, tokenMap(session)))

    /**
     * The WinIt request carries the code, the session and a digest from md5() of the code
     * concatenated with AppConfig.dataKeyBlob.
     */
    private suspend fun requestPromoCode(channel: Int, session: String?, pcode: String) =
        WinItResponseEvent(
            service.redeemWinIt(channel, JsonBodyHelper.toStringMap(WinItRequest(pcode, session ?: "", (pcode + AppConfig.dataKeyBlob).md5())))
        )

    /**
     * Same user-status request as requestErrorStatus.
     */
    private suspend fun requestLoadingState(channel: Int, session: String?) =
        service.getUserStatus(channel, JsonBodyHelper.toStringMap(UserStatusRequest(token = session ?: "")))

    /**
     * Uses the second legacy client with page 0 and the "basics" filter. The event's second
     * argument is null.
     */
    private suspend fun requestHome(channel: Int, session: String?) =
        HomeInfoLoadedEvent(awaitLegacy<HomeInfo> { legacyAuthApi.getHomeInfo(channel, FORM, JSON, session, 0, "basics", it) }, null)

    /**
     * Returns the service's logout response itself.
     */
    private suspend fun requestClearSession(channel: Int, session: String?) =
        service.logout(tokenMap(session))

    /**
     * The page size is the limit, or 15 when the limit is 0 or less. The page is 1-based: offset
     * 30 with the default gives page 3.
     */
    private suspend fun requestSurveys(channel: Int, session: String?, limit: Int, offset: Int) =
        (if (limit > 0) limit else 15).let { pageSize ->
            service.getSurveys(channel, JsonBodyHelper.toStringMap(SurveysRequest(pageSize, session ?: "", offset / pageSize + 1)))
        }

    /**
     * Wraps the daily-goals list for the bus.
     */
    private suspend fun requestHistory(channel: Int, session: String?) =
        DailyGoalsEvent(service.getDailyGoals(channel, tokenMap(session)))

    /**
     * Only the success flag of the bonus claim is passed on.
     */
    private suspend fun requestDailyGoalBonus(channel: Int, session: String?) =
        DailyGoalBonusClaimedEvent(service.claimDailyGoalBonus(channel, tokenMap(session)).isSuccess)

    // ── The calls the screens make under their own names ─────────────────────────────

    /** Home info with a filter: the same request as the secondary service's. */
    override fun requestData(channel: Int, context: Context?, session: String?, filter: String?) =
        UserRepository.openFilteredSession(channel, context as? BaseActivity, session, filter)

    /**
     * load, getConfig, recordScreenView, logFlow and requestSection all send the same filtered
     * home request as requestData.
     */
    override fun load(channel: Int, context: Context?, session: String?, filter: String?) =
        requestData(channel, context, session, filter)

    override fun getConfig(channel: Int, context: Context?, session: String?, filter: String?) =
        requestData(channel, context, session, filter)

    override fun recordScreenView(channel: Int, context: Context?, session: String?, filter: String?) =
        requestData(channel, context, session, filter)

    override fun logFlow(channel: Int, context: Context?, session: String?, filter: String?) =
        requestData(channel, context, session, filter)

    override fun requestSection(channel: Int, context: Context?, session: String?, filter: String?, location: Int) =
        requestData(channel, context, session, filter)

    /**
     * Casts the context to BaseActivity; a non-activity becomes null, and reloadHome then runs
     * without a context.
     */
    override fun attachSession(channel: Int, context: Context?, session: String?) =
        reloadHome(channel, context as? BaseActivity, session)

    /**
     * Goes through openRedemption, so the same login-theme and SessionRequirement checks apply and
     * the result arrives as ChecklistEvent.
     */
    override fun requestChecklist(channel: Int, session: String?) = openRedemption(channel, null, session)

    /**
     * Runs fetchDynamicBaseUrls on an IO coroutine; the caller gets no handle.
     */
    override fun fetchBaseUrls(pages: Int) = launchIO { fetchDynamicBaseUrls(pages) }

    /**
     * The context is cast to BaseActivity; anything else is passed on as null.
     */
    override fun requestPasswordReset(context: Context?, email: String?) =
        UserRepository.onEmailSubmitted(context as? BaseActivity, email)

    /**
     * Passes the context on as a FragmentActivity when it is one, and null otherwise.
     */
    override fun requestTokenRenewal(channel: Int, context: Context?, url: String?, partnerId: String?) =
        UserRepository.onRenewMember(channel, context as? androidx.fragment.app.FragmentActivity, url, partnerId)

    /**
     * channel becomes the action's requestId. A null session or sort is sent as an empty string.
     */
    override fun getOffers(
        channel: Int,
        context: Context?,
        session: String?,
        pageSize: Int,
        offset: Int,
        filter: Int,
        sort: String?,
        noImpressions: Boolean
    ) = launchIO { FetchOffersAction(channel, offset, pageSize, filter, session ?: "", sort ?: "")() }

    /**
     * Legacy offers for a location. The event's offset is 0 because this call has no paging.
     */
    override fun requestOffers(channel: Int, context: Context?, session: String?, locationId: Int) =
        legacyApi.getOffers(channel, FORM, JSON, session, locationId, posting<OffersList> { OffersEvent(0, it) })

    /**
     * Goes through openListing with isAppOffer false, so the offer details arrive as
     * OfferDetailsEvent.
     */
    override fun requestOfferDetails(
        channel: Int,
        context: Context?,
        session: String?,
        offerId: Long,
        isHomeOffer: Boolean,
        shouldMissMain: Boolean
    ) = openListing(channel, context as? BaseActivity, session, offerId, false, isHomeOffer)

    /**
     * Same as requestOfferDetails with isHomeOffer false.
     */
    override fun fetchOffer(channel: Int, context: Context?, session: String?, offerId: Long) =
        openListing(channel, context as? BaseActivity, session, offerId, false, false)

    /**
     * The page is turned into an item offset: page 2 with pageSize 20 sends 40. The device's
     * Android release string is sent with the request.
     */
    override fun requestAppOffers(channel: Int, context: Context?, session: String?, pageSize: Int, page: Int, country: String?) =
        legacyApi.getAppOffers(
            channel, FORM, JSON, session, null, pageSize, page * pageSize, country, false,
            android.os.Build.VERSION.RELEASE, posting<OffersList> { AppOffersEvent(it) }
        )

    /**
     * Forwards to loadSortedList, so the result is MerchantsEvent carrying the sort.
     */
    override fun getMerchants(channel: Int, session: String?, sort: String) = loadSortedList(channel, session, sort)

    /**
     * Forwards to favoriteMerchant, which posts MerchantFavoriteUpdatedEvent(merchantId, true).
     */
    override fun addFavoriteMerchant(channel: Int, session: String?, merchantId: Int) =
        favoriteMerchant(channel, session, merchantId)

    /**
     * Forwards to trackMerchantView, which removes the favourite and posts the event with false.
     */
    override fun removeFavoriteMerchant(channel: Int, session: String?, merchantId: Int) =
        trackMerchantView(channel, session, merchantId)

    /**
     * Runs GpsPrizeSyncCoroutine on an IO coroutine with an empty string for a null session.
     */
    override fun requestSurveys(channel: Int, context: Context?, session: String?) =
        launchIO { GpsPrizeSyncCoroutine(session ?: "", channel).run() }

    /**
     * fetchSurveys, getSurveys and this method's overloads all forward to requestSurveys.
     */
    override fun fetchSurveys(channel: Int, context: Context?, session: String?) = requestSurveys(channel, context, session)

    override fun getSurveys(channel: Int, context: Context?, session: String?) = requestSurveys(channel, context, session)

    override fun loadSurveys(channel: Int, context: Context?, session: String?) = requestSurveys(channel, context, session)

    /**
     * The updated flag is carried into ProfileEvent so subscribers can tell a reload after an edit
     * from a first load.
     */
    override fun fetchProfile(channel: Int, context: Context?, session: String?, updated: Boolean) =
        legacyApi.getProfile(channel, FORM, JSON, session, posting<Profile> { ProfileEvent(it, updated) })

    /**
     * This overload maps its fields onto editProfile's parameters and sends phone and new password
     * as null.
     */
    override fun updateProfile(
        channel: Int,
        context: Context?,
        session: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        birthMonth: String?,
        birthYear: String?,
        gender: String?,
        address1: String?,
        address2: String?,
        city: String?,
        state: String?,
        zipCode: String?,
        currentPassword: String?
    ) = legacyApi.editProfile(
        channel, FORM, JSON, session, firstName, lastName, address1, address2, city, state, zipCode,
        null, email, null, listOfNotNull(birthYear, birthMonth).joinToString("-"), currentPassword,
        posting<BaseModel> { EditProfileEvent(it) }
    )

    /**
     * Posts ResendActivationEmailEvent with the legacy result.
     */
    override fun resendActivationEmail(channel: Int, context: Context?, session: String?) =
        legacyApi.resendActivationEmail(channel, FORM, JSON, session, posting<BaseModel> { ResendActivationEmailEvent(it) })

    /**
     * The session is passed as loadUserXpStatus's clickId, so it becomes the token of both the
     * XP-levels and the status requests.
     */
    override fun fetchUserXpData(channel: Int, context: Context?, session: String?) =
        launchIO { loadUserXpStatus(channel, session ?: "") }

    /**
     * Posts UserXPPrizeInfoEvent when a body is present and ErrorEvent otherwise. Only the body's
     * presence is checked, not the HTTP status, and the post comes from the IO thread.
     */
    override fun fetchPrizeInfo(channel: Int, context: Context?, session: String?) = launchIO {
        val response = executeForResponse { service.getXpPrizeInfo(channel, tokenMap(session)) }
        BusProvider.getInstance().post(
            response.body()?.let { UserXPPrizeInfoEvent(it.toUserXPPrizeInfo()) } ?: ErrorEvent()
        )
    }

    /**
     * A null code is sent as an empty string, so the server decides how to reject it.
     */
    override fun redeemCode(channel: Int, session: String?, code: String?) = redeemPromoCode(channel, session, code ?: "")

    /**
     * Forwards to saveNotificationPreferences; only pushOptIn shapes the request.
     */
    override fun updateOptInStatus(channel: Int, context: Context?, session: String?, locationOptIn: Boolean, pushOptIn: Boolean) =
        saveNotificationPreferences(channel, context as? BaseActivity, session, locationOptIn, pushOptIn)

    /** ProfileViewModel's profile load: the member's profile as a ProfileEvent, flagged updated after an edit. */
    override fun updateOptIn(channel: Int, context: Context?, session: String?, subscribed: Boolean) =
        fetchProfile(channel, context, session, subscribed)

    /**
     * Requests the active split tests without a channel; the result is posted as SplitTestsEvent.
     */
    override fun requestSplitTests(context: Context?, session: String?) =
        legacyApi.getActiveTests(FORM, JSON, session, posting<SplitTest> { SplitTestsEvent(it) })

    /**
     * Runs PollLoader's load on an IO coroutine.
     */
    override fun requestLearnAndEarnQuestion(channel: Int, context: Context?, session: String?) =
        launchIO { PollLoader(channel, session ?: "").load() }

    override fun requestLearnAndEarnQuestions(channel: Int, context: Context?, session: String?) =
        requestLearnAndEarnQuestion(channel, context, session)

    /**
     * Posts LearnAndEarnPollStatEvent with the stats for the given poll and question.
     */
    override fun getLearnAndEarnPollStats(channel: Int, context: Context?, session: String?, pollId: String?, questionId: String?) =
        legacyApi.getLearnAndEarnStat(
            channel, FORM, JSON, session, pollId, questionId,
            posting<LearnAndEarnPollStatList> { LearnAndEarnPollStatEvent(it) }
        )

    /**
     * Saves the answer ids and posts LearnAndEarnQuestionAnswerEvent with the legacy result.
     */
    override fun answerLearnAndEarnQuestion(
        channel: Int,
        context: Context?,
        session: String?,
        pollId: String?,
        questionId: String?,
        answerIds: List<String>?
    ) = legacyApi.saveLearnAndEarnAnswer(
        channel, FORM, JSON, session, pollId, questionId, answerIds,
        posting<LearnAndEarnQuestionAnswer> { LearnAndEarnQuestionAnswerEvent(it) }
    )

    /**
     * questionId is passed as both the poll id and the question id. A null answer becomes an empty
     * list.
     */
    override fun submitQuestionAnswer(
        channel: Int,
        context: Context?,
        session: String?,
        questionId: String?,
        answer: String?,
        deleteAnswers: Boolean
    ) = answerLearnAndEarnQuestion(channel, context, session, questionId, questionId, listOfNotNull(answer))

    /** A vote on a poll question; its subscribers wait for the poll's stats. */
    override fun submitPollAnswer(channel: Int, context: Context?, session: String?, questionId: String?, optionId: String?) =
        legacyApi.saveLearnAndEarnAnswer(
            channel, FORM, JSON, session, questionId, questionId, listOfNotNull(optionId),
            posting<LearnAndEarnQuestionAnswer> {
                // On a successful vote this starts the stats request, whose own callback posts
                // LearnAndEarnPollStatEvent. The question id again stands for both ids.
                getLearnAndEarnPollStats(channel, context, session, questionId, questionId)
                // Returning null makes posting skip an event for the vote itself, so subscribers
                // see only the stats. A failed vote still posts ErrorEvent.
                null
            }
        )

    /**
     * Calls FetchPaidEmails on an IO coroutine; a null session is passed as an empty string.
     */
    override fun requestAllEmails(channel: Int, context: Context?, session: String?) =
        launchIO { FetchPaidEmails(channel, session ?: "") }

    /**
     * Forwards to requestAllEmails.
     */
    override fun loadEmails(channel: Int, context: Context?, session: String?) = requestAllEmails(channel, context, session)

    /**
     * Runs PaidEmailsLoader's load on an IO coroutine.
     */
    override fun requestReadEmails(channel: Int, context: Context?, session: String?) =
        launchIO { PaidEmailsLoader(channel, session ?: "").load() }

    /**
     * Calls paidEmailsFetcher on an IO coroutine.
     */
    override fun requestUnreadEmails(channel: Int, context: Context?, session: String?) =
        launchIO { paidEmailsFetcher(channel, session ?: "") }

    /** The member's status (apm-3): stores the verification reward and profile-survey flag, then posts MemberStatusEvent. */
    override fun requestMemberStatus(channel: Int, context: Context?, session: String?) =
        launchIO { GpsStatusLoader(context as? BaseActivity, channel, session ?: "").load() }

    /**
     * Posts EmailDetailsEvent for one email, identified by emailId and code.
     */
    override fun requestEmailDetails(channel: Int, context: Context?, session: String?, emailId: String?, code: String?) =
        legacyApi.getMailDetails(channel, FORM, JSON, session, emailId, code, posting<EmailDetail> { EmailDetailsEvent(it) })

    /**
     * Forwards to requestEmailDetails.
     */
    override fun fetchEmail(channel: Int, context: Context?, session: String?, emailId: String?, code: String?) =
        requestEmailDetails(channel, context, session, emailId, code)

    /**
     * Forwards to requestMemberStatus, so subscribers get MemberStatusEvent.
     */
    override fun requestEmailReward(channel: Int, context: Context?, session: String?) =
        requestMemberStatus(channel, context, session)

    /**
     * Forwards to requestUnreadEmails.
     */
    override fun requestEmailOffer(channel: Int, context: Context?, session: String?) =
        requestUnreadEmails(channel, context, session)

    /**
     * Forwards to requestReadEmails.
     */
    override fun requestEmailSkip(channel: Int, context: Context?, session: String?) =
        requestReadEmails(channel, context, session)

    /**
     * Forwards to requestAllEmails.
     */
    override fun requestEmailCompletion(channel: Int, context: Context?, session: String?) =
        requestAllEmails(channel, context, session)

    /**
     * Posts GetPushPreferencesEvent with the legacy notifications list.
     */
    override fun getPushPreferences(channel: Int, context: Context?, session: String?) =
        legacyApi.getPushPreferences(channel, FORM, JSON, session, posting<NotificationsList> { GetPushPreferencesEvent(it) })

    /**
     * A null params map is sent as an empty HashMap rather than null.
     */
    override fun editPushPreferences(channel: Int, context: Context?, session: String?, params: Map<String, String>?) =
        legacyApi.editPushPreferences(channel, FORM, JSON, session, params ?: HashMap(), posting<BaseModel> { EditPushPreferencesEvent(it) })

    /**
     * Posts BalanceByCategoryEvent with the current earnings by category.
     */
    override fun getBalanceByCategory(channel: Int, context: Context?, session: String?) =
        legacyApi.getCurrentEarnings(channel, FORM, JSON, session, posting<BalanceCategoriesList> { BalanceByCategoryEvent(it) })

    /**
     * Posts BalanceCategoryDetailsEvent for the one category id.
     */
    override fun requestBalanceCategoryDetails(channel: Int, context: Context?, session: String?, categoryId: Int) =
        legacyApi.getBalanceCategoryDetails(
            channel, FORM, JSON, session, categoryId,
            posting<CategoryDetailsList> { BalanceCategoryDetailsEvent(it) }
        )

    /**
     * The callback counterpart of openWallet: it posts BalanceEvent with the total balance.
     */
    override fun requestBalance(channel: Int, context: Context?, session: String?) =
        legacyApi.getTotalBalance(channel, FORM, JSON, session, posting<Balance> { BalanceEvent(it) })

    /**
     * Sweeps arrive as a BalanceCategoriesList and are posted as SweepsEvent.
     */
    override fun getSweeps(channel: Int, context: Context?, session: String?) =
        legacyApi.getRecentSweeps(channel, FORM, JSON, session, posting<BalanceCategoriesList> { SweepsEvent(it) })

    /**
     * Posts ReferralSettingsEvent with the referral settings.
     */
    override fun requestReferralSettings(channel: Int, context: Context?, session: String?) =
        legacyApi.getReferralSettings(channel, FORM, JSON, session, posting<ReferralSettings> { ReferralSettingsEvent(it) })

    /** PromoDisplayManager sends it once home info is in, and waits for the referral settings. */
    override fun sendEvent(channel: Int, sourceId: Int, session: String?) =
        requestReferralSettings(channel, null, session)

    /**
     * Posts GamesListEvent with the arcade games list.
     */
    override fun fetchGames(channel: Int, context: Context?, session: String?) =
        legacyApi.getGamesList(channel, FORM, JSON, session, posting<ArcadeGamesList> { GamesListEvent(it) })

    /**
     * Posts GameLeaderboardEvent for one game id.
     */
    override fun loadLeaderboard(channel: Int, context: Context?, session: String?, gameId: String?) =
        legacyApi.getLeaderboard(channel, FORM, JSON, session, gameId, posting<GameLeaderboard> { GameLeaderboardEvent(it) })

    /**
     * Always starts at page 0.
     */
    override fun requestQuestions(channel: Int, context: Context?, session: String?, update: Boolean) =
        requestQuestionsPage(channel, context, session, 0, update)

    /**
     * The page is sent in the slot where openSurveyDetail sends a survey id, converted to Long.
     */
    override fun requestQuestionsPage(channel: Int, context: Context?, session: String?, page: Int, update: Boolean) =
        legacyApi.getProfileSurveyQuestions(channel, FORM, JSON, session, page.toLong(), posting<QuestionsList> { GetQuestionsEvent(it) })

    /**
     * The answer list is sent as given, with a null survey id. Compare submitSurveyAnswer, which
     * derives the list with surveyAnswers.
     */
    override fun postAnswer(channel: Int, context: Context?, session: String?, question: Question?, answer: List<String>?) =
        legacyApi.saveProfileSurveyAnswer(
            channel, FORM, JSON, session, question?.id ?: 0, answer, null, null,
            posting<BaseModel> { PostAnswersEvent(it) }
        )

    /**
     * The platform string "android" is sent along with the link key; the result is posted as
     * SocialLinkEvent.
     */
    override fun loadSocialLink(channel: Int, context: Context?, session: String?, key: String?) =
        legacyApi.trackSocialLink(channel, FORM, JSON, session, key, "android", posting<SocialLink> { SocialLinkEvent(it) })

    /**
     * Success posts nothing because the callback maps the result to null; a failure still posts
     * ErrorEvent.
     */
    override fun sendFeedback(channel: Int, context: Context?, session: String?, response: String?, membershipDayNumber: String?) =
        legacyApi.saveNpsResponse(channel, FORM, JSON, session, response, membershipDayNumber, posting<BaseModel> { null })

    /**
     * Posts SecondHomeClickTrackingEvent with the tracking result; no channel is sent.
     */
    override fun trackClick(context: Context?, session: String?, token: String?) =
        legacyApi.trackHomepageClick(FORM, JSON, session, token, posting<BaseModel> { SecondHomeClickTrackingEvent(it) })

    /**
     * Calls activityClickSender on an IO coroutine with the bit; a null session becomes an empty
     * string.
     */
    override fun trackActivity(channel: Int, session: String?, bit: Int) =
        launchIO { activityClickSender(channel, session ?: "", bit) }

    /**
     * A fire-and-forget ad log: success posts nothing, and failure posts ErrorEvent.
     */
    override fun trackAdEvent(
        channel: Int,
        context: Context?,
        session: String?,
        type: String?,
        adLocationId: String?,
        adEvent: String?,
        count: Int
    ) = legacyApi.logAdData(channel, FORM, JSON, session, type, adLocationId, adEvent, count, posting<BaseModel> { null })

    /** No request of the API takes install attribution, so nothing is sent and no InstallTrackerEvent posted. */
    override fun trackCakeInstall(
        affiliateId: String?,
        subAffiliateId: String?,
        autoLoginId: String?,
        deviceId: String?,
        providerName: String?,
        afResponse: Map<String, String>?
    ) {}

    /** Marks the install attribution as done, so later starts skip it. */
    override fun persist(context: Context?) {
        // The context argument is not used; the flag is written through the application's
        // sharedPreferences, and apply() stores it asynchronously.
        InboxDollarsApplication.instance.sharedPreferences.edit()
            .putBoolean("first_app_installation_CAKE", false).apply()
    }

    /** No request of the API records a sign-up (the caller reports it to the analytics SDKs); nothing is sent. */
    override fun trackSignUp(context: Context?, session: String?) {}

    /** No request of the API records an opened notification; nothing is sent. */
    override fun trackNotificationOpen(context: Context?, url: String?, campaignId: String?, deviceId: String?) {}

    /**
     * Returns the same value as getSenseNotificationData, synchronously and with no request.
     */
    override fun getSense360NotificationData(channel: Int, context: Context?, session: String?) =
        getSenseNotificationData(channel, context, session)

    /**
     * Forwards to menuDataEvent, which posts DailyListEvent.
     */
    override fun updateSession(channel: Int, session: String?) = menuDataEvent(channel, session)

    /**
     * Forwards to checkSession, which posts DailyGoalDetailsEvent.
     */
    override fun loadDailyData(channel: Int, session: String?) = checkSession(channel, session)

    // TV
    override fun loadTvCategories(channel: Int, context: Context?, session: String?) =
        legacyApi.getTvCategories(channel, FORM, JSON, session, posting<TvCategoriesList> { TvCategoriesEvent(it) })

    /**
     * Sends the same request as loadTvCategories, with no cache in between.
     */
    override fun reloadTvCategories(channel: Int, context: Context?, session: String?) =
        loadTvCategories(channel, context, session)

    /**
     * This overload pages through the legacy API and echoes the offset in OffersEvent, like the
     * suspend-based loadOffers does.
     */
    override fun loadOffers(
        channel: Int,
        context: Context?,
        session: String?,
        limit: Int,
        offset: Int,
        locationId: Int,
        noImpressions: Boolean
    ) = legacyApi.getOffersPage(
        channel, FORM, JSON, session, limit, offset, locationId, noImpressions,
        posting<OffersList> { OffersEvent(offset, it) }
    )

    /**
     * Posts TvSessionEvent.
     */
    override fun requestSession(channel: Int, context: Context?, session: String?) =
        legacyApi.getTvSession(channel, FORM, JSON, session, posting<TvSession> { TvSessionEvent(it) })

    /**
     * Sends the take-session token and posts TvTakeSessionEvent.
     */
    override fun requestTakeSession(channel: Int, context: Context?, session: String?, takeSession: String?) =
        legacyApi.takeTvSession(channel, FORM, JSON, session, takeSession, posting<TvTakeSession> { TvTakeSessionEvent(it) })

    /**
     * The progress result is posted as TVTrackingEvent, the same event sendTvEvents produces, so
     * subscribers cannot tell the two apart.
     */
    override fun requestProgress(channel: Int, session: String?) =
        legacyApi.getTvProgress(channel, FORM, JSON, session, posting<TvProgress> { TVTrackingEvent(it) })

    /**
     * Sends the TV token and its event string; the returned progress is posted as TVTrackingEvent.
     */
    override fun sendTvEvents(channel: Int, session: String?, tvToken: String?, events: String?) =
        legacyApi.sendTvEvents(channel, FORM, JSON, session, tvToken, events, posting<TvProgress> { TVTrackingEvent(it) })

    /**
     * The bonus type is echoed into TvFirstViewBonusEvent next to the result.
     */
    override fun requestBonus(channel: Int, context: Context?, session: String?, type: String?) =
        legacyApi.getTvBonus(channel, FORM, JSON, session, type, posting<TvFirstViewBonus> { TvFirstViewBonusEvent(it, type) })

    /** The prize a scratch card shows. */
    override fun requestPrizeInfo(channel: Int, session: String?) = requestScratchCard(channel, session)

    /**
     * Posts ScratchInfoEvent with the scratch-card info; requestPrizeInfo forwards here.
     */
    override fun requestScratchCard(channel: Int, session: String?) =
        legacyApi.getScratchCard(channel, FORM, JSON, session, posting<ScratchCardInfo> { ScratchInfoEvent(it) })

    /**
     * The legacy result is itself a TVMessageEvent and is posted unchanged.
     */
    override fun reportScratchCard(channel: Int, context: Context?, session: String?, token: String?, scratched: String?) =
        legacyApi.reportScratchCard(channel, FORM, JSON, session, token, scratched, posting<TVMessageEvent> { it })

    /**
     * Same as removeFavoriteMerchant: it goes through trackMerchantView.
     */
    override fun unfavoriteMerchant(channel: Int, session: String?, merchantId: Int) =
        trackMerchantView(channel, session, merchantId)

    /**
     * Sends the filtered home request with the "basics" filter and no context.
     */
    override fun refreshSession(channel: Int, session: String?) = requestData(channel, null, session, "basics")

    /**
     * Posts the fixed SettingsEvent synchronously; nothing is requested.
     */
    override fun openSettings(channel: Int, context: BaseActivity?, session: String?) = getSettings(channel)

    /**
     * Only fetches the games list; subscribers get GamesListEvent whatever the gameId is.
     */
    override fun startGame(channel: Int, context: BaseActivity?, session: String?, gameId: String?) =
        fetchGames(channel, context, session)
}
