/*
 * An Action that starts MainActivity and then passes the stored url to
 * DeepLinkRouter.navigateWithState, with preferences from a BaseActivity or else from the
 * application, and fixed PreferenceFlags(false, true, false).
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.teltelin.mypointsmobile.pojo.Action

class OpenUrlAction(val url: String): Action {
    override fun execute(activity: FragmentActivity?, fragment: Fragment?) {
        // With a null activity nothing starts, but the router is still called with null and the
        // application preferences.
        activity?.startActivity(Intent(activity, MainActivity::class.java))
        val prefs =
            if (activity is BaseActivity) activity.appPreferences else InboxDollarsApplication.instance.preferences
        DeepLinkRouter.navigateWithState(
            activity,
            prefs,
            url,
            PreferenceFlags(false, true, false)
        )
    }
}
