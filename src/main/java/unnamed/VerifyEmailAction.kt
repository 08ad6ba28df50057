package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

/**
 * The "verify your email" row: opens the account activation path in MainActivity.
 */
class VerifyEmailAction : Action {

    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        if (activity == null) return

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("uri_path", NavigationPath.Activate.getPath())
        activity.startActivity(intent)
    }
}
