/*
 * Opens `MainActivity` with the action's URL, rewritten from "scan" to "scansense", as the
 * `uri_path` extra.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

class ScanUrlAction(
    val url: String
) : Action {

    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        // Every occurrence is replaced, e.g. "x/scan/1" becomes "x/scansense/1".
        val uri = url.replace("scan", "scansense")
        // With a null activity, nothing is started.
        if (activity != null) {
            Intent(activity, MainActivity::class.java)
                .apply { putExtra("uri_path", uri) }
                .let { activity.startActivity(it) }
        }
    }

}
