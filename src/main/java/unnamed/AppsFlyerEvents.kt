package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * In-app events sent to AppsFlyer by name (offer_start, survey_start, shop_start, phone_verify,
 * email_verify, profile_complete). Events carry no values.
 */
object AppsFlyerEvents {

    /** The same object, for callers that reach it as AppsFlyerEvents.instance. */
    @JvmField
    val instance: AppsFlyerEvents = this

    fun logEvent(context: Context, eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, HashMap<String, Any>())
    }

    /** The same event under the name older callers use. */
    fun logEvent2(context: Context, eventName: String) = logEvent(context, eventName)
}
