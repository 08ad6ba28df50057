package unnamed

import android.content.Context
import com.lanletix.android.inboxdollars.models.Question
import com.lanletix.android.inboxdollars.models.Sense360NotificationData
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity

/**
 * Every method except logout and registerPushToken takes a channel first, and session is nullable
 * throughout.
 */
interface AnalyticsEventSink {
    fun checkSession(channel: Int, session: String?)

    /**
     * Takes only a channel, like getSettings, and renewSubscription has no session either.
     */
    fun clearCache(channel: Int)

    fun clearSession(channel: Int, session: String?)

    fun dismissDialog(channel: Int, context: BaseActivity?, session: String?)

    /**
     * merchantId is an Int here and in trackMerchantView and unfavoriteMerchant, unlike the String
     * ids MerchantRepository takes.
     */
    fun favoriteMerchant(channel: Int, session: String?, merchantId: Int)

    /**
     * This is the only method that returns a value, and callers must handle a null result.
     */
    fun getSenseNotificationData(channel: Int, context: Context?, session: String?): Sense360NotificationData?

    fun getSettings(channel: Int)

    fun loadHistory(channel: Int, session: String?)

    /**
     * loadSurveys passes limit and offset in this same order.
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

    fun loadPollQuestion(channel: Int, context: BaseActivity?, session: String?, pollId: String?, questionId: String?)

    fun loadProfile(channel: Int, context: BaseActivity?, session: String?)

    fun loadSortedList(channel: Int, session: String?, sort: String)

    fun loadSurveys(channel: Int, context: BaseActivity?, session: String?, limit: Int, offset: Int, userAgent: String?)

    /**
     * Has no channel argument, and registerPushToken has none either.
     */
    fun logout(context: BaseActivity?, session: String?)

    /**
     * Takes a plain Context, as do getSenseNotificationData and showSplash, so it can be called
     * without a BaseActivity.
     */
    fun openExternalUrl(channel: Int, context: Context?, session: String?, urlCode: String?)

    fun openHelp(channel: Int, context: BaseActivity?, session: String?)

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
     * pcode is non-null, unlike most string arguments here, and loadSortedList's sort is the same.
     */
    fun redeemPromoCode(channel: Int, session: String?, pcode: String)

    fun refreshBalance(channel: Int, context: BaseActivity?, session: String?)

    fun refreshSession(channel: Int, session: String?)

    fun registerPushToken(context: BaseActivity?, session: String?, token: String?)

    fun reloadHome(channel: Int, context: BaseActivity?, session: String?)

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

    fun setNotifications(channel: Int, context: BaseActivity?, session: String?, notifications: Map<String, String>?)

    fun setPermissionBit(channel: Int, session: String?, bit: Int)

    fun showError(channel: Int, context: BaseActivity?, session: String?)

    fun showLoading(channel: Int, context: BaseActivity?, session: String?)

    fun showMainMenu(channel: Int, context: BaseActivity?, session: String?)

    fun showSplash(channel: Int, context: Context?, session: String?)

    fun startGame(channel: Int, context: BaseActivity?, session: String?, gameId: String?)

    fun submitMembershipResponse(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        response: String?,
        membershipDayNumber: String?
    )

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

    fun trackMerchantView(channel: Int, session: String?, merchantId: Int)

    fun unfavoriteMerchant(channel: Int, session: String?, merchantId: Int)

    /**
     * All profile fields are nullable and positional, so adjacent Strings can be swapped without
     * any compile error.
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

    fun updateSession(channel: Int, session: String?)

    fun verifyEmail(channel: Int, context: BaseActivity?, session: String?, emailId: String?, emailCode: String?)
}
