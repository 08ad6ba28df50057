/*
 * Declares, as one interface, every request the app's screens can send: session handling, screen
 * navigation, offers, surveys, merchants, emails, profile and poll calls, tracking events, and a
 * TV group at the end. Only two methods return a value, both the nullable notification data, so
 * all other outcomes cannot come back through a return value. The second half repeats many
 * operations under other names, often with a plain Context instead of a BaseActivity, and any
 * concrete implementation must supply both sets.
 */
package unnamed

import android.content.Context
import com.lanletix.android.inboxdollars.models.Question
import com.lanletix.android.inboxdollars.models.Sense360NotificationData
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity

interface AnalyticsEventSink {
    /**
     * Every session parameter here is a nullable String and every context is nullable, so
     * implementations must cope with either being absent; channel, where present, is always the
     * first parameter.
     */
    fun checkSession(channel: Int, session: String?)

    fun clearCache(channel: Int)

    fun clearSession(channel: Int, session: String?)

    fun dismissDialog(channel: Int, context: BaseActivity?, session: String?)

    fun favoriteMerchant(channel: Int, session: String?, merchantId: Int)

    /**
     * One of only two methods with a result; a getter declared further down has the identical
     * parameter list and return type, yet both must be implemented because their names differ.
     */
    fun getSenseNotificationData(channel: Int, context: Context?, session: String?): Sense360NotificationData?

    fun getSettings(channel: Int)

    fun loadHistory(channel: Int, session: String?)

    /**
     * This eight-parameter loadOffers and the seven-parameter one in the TV group differ in arity,
     * so overload resolution cannot confuse them; this one adds a BaseActivity and an attribute
     * String.
     */
    fun loadOffers(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        limit: Int,
        offset: Int,
        locationId: Int,
        attribute: String?,
        noImpressions: Boolean
    )

    /**
     * Same parameter shape as getLearnAndEarnPollStats further down, except that the context is a
     * BaseActivity rather than a Context.
     */
    fun loadPollQuestion(channel: Int, context: BaseActivity?, session: String?, pollId: String?, questionId: String?)

    fun loadProfile(channel: Int, context: BaseActivity?, session: String?)

    fun loadSortedList(channel: Int, session: String?, sort: String)

    fun loadSurveys(channel: Int, context: BaseActivity?, session: String?, limit: Int, offset: Int, userAgent: String?)

    /**
     * One of the few calls with no channel, like registerPushToken, showMainMenu and trackClick.
     */
    fun logout(context: BaseActivity?, session: String?)

    fun openExternalUrl(channel: Int, context: Context?, session: String?, urlCode: String?)

    fun openHelp(channel: Int, context: BaseActivity?, session: String?)

    /**
     * The two trailing booleans are positional; requestOfferDetails also ends in two booleans, but
     * as isHomeOffer then shouldMissMain, so a call copied from one to the other puts each flag in
     * the wrong slot.
     */
    fun openListing(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        listingId: Long,
        isAppOffer: Boolean,
        isHomeOffer: Boolean
    )

    fun openProfile(channel: Int, context: BaseActivity?, session: String?)

    fun openRedemption(channel: Int, context: BaseActivity?, session: String?)

    fun openRewards(channel: Int, context: BaseActivity?, session: String?)

    fun openSettings(channel: Int, context: BaseActivity?, session: String?)

    fun openSurvey(channel: Int, context: BaseActivity?, session: String?)

    fun openSurveyDetail(channel: Int, context: BaseActivity?, session: String?, surveyId: Long, shouldMissMain: Boolean)

    fun openTerms(channel: Int, context: BaseActivity?, session: String?)

    fun openWallet(channel: Int, context: BaseActivity?, session: String?)

    /**
     * pcode is one of only three non-nullable String parameters in the interface, the others being
     * sort in loadSortedList and getMerchants; redeemCode further down takes a nullable code.
     */
    fun redeemPromoCode(channel: Int, session: String?, pcode: String)

    fun refreshBalance(channel: Int, context: BaseActivity?, session: String?)

    fun refreshSession(channel: Int, session: String?)

    fun registerPushToken(context: BaseActivity?, session: String?, token: String?)

    fun reloadHome(channel: Int, context: BaseActivity?, session: String?)

    /**
     * Takes a channel but no session, unlike most channel-bearing methods.
     */
    fun renewSubscription(channel: Int, renew: String?)

    fun saveNotificationPreferences(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        locationOptIn: Boolean,
        pushOptIn: Boolean
    )

    fun selectLocation(channel: Int, context: BaseActivity?, session: String?, locationId: Int)

    fun sendAppUpdateStatus(channel: Int, context: BaseActivity?, session: String?, isAfterUpdate: Boolean)

    /**
     * A null map and an empty map are distinct arguments here; editPushPreferences takes the same
     * nullable map type.
     */
    fun setNotifications(channel: Int, context: BaseActivity?, session: String?, notifications: Map<String, String>?)

    /**
     * Identical parameter list to trackActivity further down: channel, session and an Int bit.
     */
    fun setPermissionBit(channel: Int, session: String?, bit: Int)

    fun showError(channel: Int, context: BaseActivity?, session: String?)

    fun showLoading(channel: Int, context: BaseActivity?, session: String?)

    fun showMainMenu(context: BaseActivity?, session: String?)

    fun showSplash(channel: Int, context: Context?, session: String?)

    fun startGame(channel: Int, context: BaseActivity?, session: String?, gameId: String?)

    /**
     * response and membershipDayNumber appear in the same order in sendFeedback, which takes a
     * Context instead.
     */
    fun submitMembershipDayResponse(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        response: String?,
        membershipDayNumber: String?
    )

    /**
     * answerIds is a nullable list, so null and an empty list reach the implementation as
     * different values; answerLearnAndEarnQuestion has the same parameters with a Context.
     */
    fun submitPollAnswers(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        pollId: String?,
        questionId: String?,
        answerIds: List<String>?
    )

    fun submitSurveyAnswer(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        question: Question?,
        dateOfBirth: String?,
        surveyId: String?
    )

    /**
     * The merchant methods here identify a merchant by Int, while MerchantRepository takes the id
     * as a String, so callers bridging the two must convert.
     */
    fun trackMerchantView(channel: Int, session: String?, merchantId: Int)

    fun unfavoriteMerchant(channel: Int, session: String?, merchantId: Int)

    /**
     * Both updateProfile overloads have fifteen parameters and differ only in the declared context
     * type, so the static type of that argument picks the overload; their strings line up
     * differently, for example the sixth argument is street1 here but email in the other.
     */
    fun updateProfile(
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
    )

    /**
     * Overloaded by updateSession a few lines down, which inserts a BaseActivity between channel
     * and session; a two-argument call always reaches this one.
     */
    fun updateSession(channel: Int, session: String?)

    fun verifyEmail(channel: Int, context: BaseActivity?, session: String?, emailId: String?, emailCode: String?)

    fun updateSession(channel: Int, context: BaseActivity?, session: String?)

    fun loadMerchantDetails(channel: Int, session: String?, merchantId: Int)

    fun openEmailValidation(channel: Int, context: BaseActivity?, session: String?, gameId: String?)

    fun menuDataEvent(channel: Int, session: String?)

    fun claimDailyGoalBonus(channel: Int, session: String?)

    // The calls the screens make under their own names (see ApiCoordinator).
    fun requestData(channel: Int, context: Context?, session: String?, filter: String?)

    /**
     * requestData, load, getConfig, recordScreenView and logFlow share one parameter list, so the
     * compiler cannot catch a call sent to the wrong one of them.
     */
    fun load(channel: Int, context: Context?, session: String?, filter: String?)

    fun getConfig(channel: Int, context: Context?, session: String?, filter: String?)

    fun recordScreenView(channel: Int, context: Context?, session: String?, filter: String?)

    fun logFlow(channel: Int, context: Context?, session: String?, filter: String?)

    fun requestSection(channel: Int, context: Context?, session: String?, filter: String?, location: Int)

    fun attachSession(channel: Int, context: Context?, session: String?)

    fun requestChecklist(channel: Int, session: String?)

    fun fetchBaseUrls(pages: Int)

    fun requestPasswordReset(context: Context?, email: String?)

    fun requestTokenRenewal(channel: Int, context: Context?, url: String?, partnerId: String?)

    /**
     * Apart from taking a Context, this matches the eight-parameter loadOffers position by
     * position, with filter and sort where that one has locationId and attribute.
     */
    fun getOffers(channel: Int, context: Context?, session: String?, pageSize: Int, offset: Int, filter: Int, sort: String?, noImpressions: Boolean)

    fun requestOffers(channel: Int, context: Context?, session: String?, locationId: Int)

    fun requestOfferDetails(channel: Int, context: Context?, session: String?, offerId: Long, isHomeOffer: Boolean, shouldMissMain: Boolean)

    fun fetchOffer(channel: Int, context: Context?, session: String?, offerId: Long)

    fun requestAppOffers(channel: Int, context: Context?, session: String?, pageSize: Int, page: Int, country: String?)

    fun getMerchants(channel: Int, session: String?, sort: String)

    fun addFavoriteMerchant(channel: Int, session: String?, merchantId: Int)

    fun removeFavoriteMerchant(channel: Int, session: String?, merchantId: Int)

    fun requestSurveys(channel: Int, context: Context?, session: String?)

    fun fetchSurveys(channel: Int, context: Context?, session: String?)

    fun getSurveys(channel: Int, context: Context?, session: String?)

    /**
     * Differs in arity from the loadSurveys above, which adds limit, offset and userAgent;
     * requestSurveys, fetchSurveys and getSurveys share this three-parameter shape.
     */
    fun loadSurveys(channel: Int, context: Context?, session: String?)

    fun fetchProfile(channel: Int, context: Context?, session: String?, updated: Boolean)

    fun updateProfile(channel: Int, context: Context?, session: String?, firstName: String?, lastName: String?, email: String?, birthMonth: String?, birthYear: String?, gender: String?, address1: String?, address2: String?, city: String?, state: String?, zipCode: String?, currentPassword: String?)

    fun resendActivationEmail(channel: Int, context: Context?, session: String?)

    fun fetchUserXpData(channel: Int, context: Context?, session: String?)

    fun fetchPrizeInfo(channel: Int, context: Context?, session: String?)

    fun redeemCode(channel: Int, session: String?, code: String?)

    /**
     * Same shape as saveNotificationPreferences except for the context type; updateOptIn takes one
     * subscribed flag instead of two.
     */
    fun updateOptInStatus(channel: Int, context: Context?, session: String?, locationOptIn: Boolean, pushOptIn: Boolean)

    fun updateOptIn(channel: Int, context: Context?, session: String?, subscribed: Boolean)

    fun requestSplitTests(context: Context?, session: String?)

    fun requestLearnAndEarnQuestion(channel: Int, context: Context?, session: String?)

    fun requestLearnAndEarnQuestions(channel: Int, context: Context?, session: String?)

    fun getLearnAndEarnPollStats(channel: Int, context: Context?, session: String?, pollId: String?, questionId: String?)

    fun answerLearnAndEarnQuestion(channel: Int, context: Context?, session: String?, pollId: String?, questionId: String?, answerIds: List<String>?)

    fun submitQuestionAnswer(channel: Int, context: Context?, session: String?, questionId: String?, answer: String?, deleteAnswers: Boolean)

    fun submitPollAnswer(channel: Int, context: Context?, session: String?, questionId: String?, optionId: String?)

    fun requestAllEmails(channel: Int, context: Context?, session: String?)

    fun loadEmails(channel: Int, context: Context?, session: String?)

    fun requestReadEmails(channel: Int, context: Context?, session: String?)

    fun requestUnreadEmails(channel: Int, context: Context?, session: String?)

    fun requestMemberStatus(channel: Int, context: Context?, session: String?)

    /**
     * fetchEmail shares this parameter list, as does verifyEmail with a BaseActivity.
     */
    fun requestEmailDetails(channel: Int, context: Context?, session: String?, emailId: String?, code: String?)

    fun fetchEmail(channel: Int, context: Context?, session: String?, emailId: String?, code: String?)

    fun requestEmailReward(channel: Int, context: Context?, session: String?)

    fun requestEmailOffer(channel: Int, context: Context?, session: String?)

    fun requestEmailSkip(channel: Int, context: Context?, session: String?)

    fun requestEmailCompletion(channel: Int, context: Context?, session: String?)

    fun getPushPreferences(channel: Int, context: Context?, session: String?)

    fun editPushPreferences(channel: Int, context: Context?, session: String?, params: Map<String, String>?)

    fun getBalanceByCategory(channel: Int, context: Context?, session: String?)

    fun requestBalanceCategoryDetails(channel: Int, context: Context?, session: String?, categoryId: Int)

    fun requestBalance(channel: Int, context: Context?, session: String?)

    fun getSweeps(channel: Int, context: Context?, session: String?)

    fun requestReferralSettings(channel: Int, context: Context?, session: String?)

    fun sendEvent(channel: Int, sourceId: Int, session: String?)

    fun fetchGames(channel: Int, context: Context?, session: String?)

    fun loadLeaderboard(channel: Int, context: Context?, session: String?, gameId: String?)

    fun requestQuestions(channel: Int, context: Context?, session: String?, update: Boolean)

    fun requestQuestionsPage(channel: Int, context: Context?, session: String?, page: Int, update: Boolean)

    fun postAnswer(channel: Int, context: Context?, session: String?, question: Question?, answer: List<String>?)

    fun loadSocialLink(channel: Int, context: Context?, session: String?, key: String?)

    fun sendFeedback(channel: Int, context: Context?, session: String?, response: String?, membershipDayNumber: String?)

    fun trackClick(context: Context?, session: String?, token: String?)

    fun trackActivity(channel: Int, session: String?, bit: Int)

    fun trackAdEvent(channel: Int, context: Context?, session: String?, type: String?, adLocationId: String?, adEvent: String?, count: Int)

    /**
     * Takes neither channel nor session, and all six parameters are nullable, so any field may be
     * missing.
     */
    fun trackCakeInstall(affiliateId: String?, subAffiliateId: String?, autoLoginId: String?, deviceId: String?, providerName: String?, afResponse: Map<String, String>?)

    /**
     * The only method whose sole parameter is a context.
     */
    fun persist(context: Context?)

    fun trackSignUp(context: Context?, session: String?)

    fun trackNotificationOpen(context: Context?, url: String?, campaignId: String?, deviceId: String?)

    fun getSense360NotificationData(channel: Int, context: Context?, session: String?): Sense360NotificationData?

    fun loadDailyData(channel: Int, session: String?)

    // TV
    fun loadTvCategories(channel: Int, context: Context?, session: String?)

    fun reloadTvCategories(channel: Int, context: Context?, session: String?)

    fun loadOffers(channel: Int, context: Context?, session: String?, limit: Int, offset: Int, locationId: Int, noImpressions: Boolean)

    fun requestSession(channel: Int, context: Context?, session: String?)

    fun requestTakeSession(channel: Int, context: Context?, session: String?, takeSession: String?)

    fun requestProgress(channel: Int, session: String?)

    fun sendTvEvents(channel: Int, session: String?, tvToken: String?, events: String?)

    fun requestBonus(channel: Int, context: Context?, session: String?, type: String?)

    fun requestPrizeInfo(channel: Int, session: String?)

    fun requestScratchCard(channel: Int, session: String?)

    /**
     * scratched arrives as a nullable String rather than a Boolean.
     */
    fun reportScratchCard(channel: Int, context: Context?, session: String?, token: String?, scratched: String?)
}
