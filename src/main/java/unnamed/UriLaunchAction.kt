/*
 * Opens MainActivity with this action's url under the uri_path extra, after replacing every
 * occurrence of "watch" with "ncrave". A null activity does nothing, and the fragment argument is
 * never used.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

class UriLaunchAction(val url: String) : Action {

    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        var url = this.url.replace("watch", "ncrave")
        activity?.run {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("uri_path", url)
            }

            activity.startActivity(intent);
        }
    }
}
