/*
 * Declares the abstract callbacks of an auth flow and default methods that only rename and forward
 * to them. Callers use the forwarding names, while implementers override the hooks. Defaults that
 * take a plain Context cast it with as? BaseActivity, so any other Context reaches the hook as
 * null.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.models.LoginPayloadData
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity

interface AuthFlowListener {
    fun onContextAttached(context: Context?)
    fun onAdTracked(context: BaseActivity?, session: String?, adId: String?)
    /**
     * Takes a FragmentActivity, unlike the BaseActivity hooks, so renewToken hands its context
     * through without a cast.
     */
    fun onRenewMember(
        channel: Int,
        context: FragmentActivity?,
        renewToken: String?,
        obfuscatedMemberId: String?
    )

    fun onSignUp(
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
    )

    /**
     * The one hook with a non-null object argument; login forwards its LoginPayloadData here
     * unchanged.
     */
    fun onPayloadReceived(
        channel: Int,
        context: BaseActivity?,
        data: LoginPayloadData
    )

    fun onTokenReceived(token: String?)
    fun onEmailSubmitted(context: BaseActivity?, email: String?)
    fun openFilteredSession(
        channel: Int,
        context: BaseActivity?,
        session: String?,
        filter: String?
    )

    // The names the screens call these by.
    fun login(channel: Int, context: BaseActivity?, data: LoginPayloadData) = onPayloadReceived(channel, context, data)

    /**
     * Forwards all eleven arguments to onSignUp unchanged and in the same order.
     */
    fun signUp(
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
    ) = onSignUp(
        channel, context, email, password, confirmPassword, affiliateId, subAffiliateId, installToken,
        referrerId, referralType, blackbox
    )

    /** Home info with a filter such as "basics" or "basics:amounts:items". */
    fun loadHomeInfo(channel: Int, context: Context?, session: String?, filter: String?) =
        openFilteredSession(channel, context as? BaseActivity, session, filter)

    /**
     * Like request, refreshSection and openMerchantPage below, adds nothing of its own: each goes
     * through loadHomeInfo and ends in openFilteredSession with the same channel, session and
     * filter.
     */
    fun requestHomeInfo(channel: Int, context: Context?, session: String?, filter: String?) =
        loadHomeInfo(channel, context, session, filter)

    fun request(channel: Int, context: Context?, session: String?, filter: String?) =
        loadHomeInfo(channel, context, session, filter)

    fun refreshSection(channel: Int, context: Context?, session: String?, filter: String?) =
        loadHomeInfo(channel, context, session, filter)

    fun openMerchantPage(channel: Int, context: Context?, session: String?, filter: String?) =
        loadHomeInfo(channel, context, session, filter)

    /**
     * Passes the session string to onTokenReceived as the token.
     */
    fun endSession(session: String?) = onTokenReceived(session)

    fun renewToken(channel: Int, context: FragmentActivity?, renewToken: String?, obfuscatedMemberId: String?) =
        onRenewMember(channel, context, renewToken, obfuscatedMemberId)

    /**
     * Forwards to onAdTracked; context, session and adId keep their order.
     */
    fun sendAdvertisingId(context: BaseActivity?, session: String?, adId: String?) = onAdTracked(context, session, adId)

    /**
     * Because of the as? cast, a Context that is not a BaseActivity, such as an application
     * context, calls onEmailSubmitted with a null context.
     */
    fun requestPasswordReset(context: Context?, email: String?) = onEmailSubmitted(context as? BaseActivity, email)
}
