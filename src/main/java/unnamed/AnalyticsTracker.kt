/*
 * Forwards named events to the AppsFlyer SDK from a single object, and the constants are the event
 * names callers pass in.
 */
package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

object AnalyticsTracker {

    /** The one instance, under the name Java callers use. */
    @JvmField
    val instance: AnalyticsTracker = this

    const val PHONE_VERIFY_EVENT = "phone_verify"
    const val EMAIL_VERIFY_EVENT = "email_verify"
    const val SURVEY_ATTEMPT_EVENT = "survey_attempt"
    const val SURVEY_COMPLETE_EVENT = "survey_complete"
    const val OFFER_START_EVENT = "offer_start"
    const val SHOP_START_EVENT = "shop_start"
    const val REGISTER_EVENT = "register"
    const val PROFILE_COMPLETE_EVENT = "profile_complete"
    const val SURVEY_START_EVENT = "survey_start"

    /**
     * Sends the event with a null value map and a listener whose callbacks are empty, so success
     * and failure are both ignored and the caller gets no result.
     */
    fun logEvent2(applicationContext: Context, event: String) {
        AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            event,
            null,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                }
            })
    }
}
