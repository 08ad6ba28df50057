package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.models.LoginPayloadData
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity

/**
 * Context and string arguments are all nullable, so implementations must handle null.
 */
interface AuthFlowListener {
    fun onContextAttached(context: Context?)
    fun onAdTracked(context: BaseActivity?, session: String?, adId: String?)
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
     * The only callback with a non-null payload argument.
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
}
