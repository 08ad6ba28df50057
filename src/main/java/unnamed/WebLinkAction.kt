package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

/**
 * A server-driven row that links to a web page: MainActivity gets the page in its "url" extra,
 * with the row's title for the action bar.
 */
class WebLinkAction(
    val url: String,
    val title: String?
) : Action {

    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        if (activity == null) return

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title_for_action_bar", title)
        activity.startActivity(intent)
    }
}
