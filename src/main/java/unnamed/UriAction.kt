/*
 * Starts MainActivity with the url stored under the "uri_path" extra, and does nothing when no
 * activity is given.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

/**
 * Opens the given url path through the main activity
 */
class UriAction(
    val url: String
) : Action {

    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        if (activity == null) return

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("uri_path", url)
        activity.startActivity(intent)
    }
}
