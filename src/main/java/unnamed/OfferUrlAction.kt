/*
 * Opens MainActivity with the offer URL rewritten as a path and passed as the "uri_path" extra.
 */
package unnamed

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

class OfferUrlAction(val url: String) : Action {
    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        // For example, "x/offer/Id=42" becomes "x/offers/42".
        val uri = url.replace("offer/Id=", "offers/")
        // Without an activity, nothing is launched.
        if (activity == null) return
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("uri_path", uri)
        activity.startActivity(intent)
    }

}
