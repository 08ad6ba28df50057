package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

/**
 * A server-driven row that leads to the in-store (shop/in-store) pages: the path goes to
 * MainActivity in its "uri_path" extra, as UriAction does.
 */
class InStoreAction(
    val url: String
) : Action {

    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        if (activity == null) return

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("uri_path", url)
        activity.startActivity(intent)
    }
}
