/*
 * Posts a successful ProfileEvent built from the first name, last name and email stored in the
 * activity's preferences, passing the refresh flag through without any network call.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.Profile
import com.lanletix.android.inboxdollars.networking.events.ProfileEvent
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity

private fun ProfileEventPoster(refresh: Boolean, baseActivity: BaseActivity?) {
    BusProvider.getBus().post(ProfileEvent(Profile().apply {
        isSuccess = true
        // A null activity or preferences leaves each field null, not the empty default.
        firstName = baseActivity?.appPreferences?.getString("pref_key_user_first_name", "")
        lastName = baseActivity?.appPreferences?.getString("pref_key_user_last_name", "")
        email = baseActivity?.appPreferences?.getString("pref_key_user_email", "")
    }, refresh))
}
