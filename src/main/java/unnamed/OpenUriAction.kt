/*
 * An action that, when given an activity, starts MainActivity with the stored url in the
 * "uri_path" extra. With a null activity it does nothing, and the fragment argument is never used.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

class OpenUriAction(val url : String) : Action {
    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        activity?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra("uri_path", url)
            it.startActivity(intent)
        }
    }
}
