/*
 * Signals an onboarding activities failure by posting a bare ErrorEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun onboardingActivitiesErrorPost() {
    BusProvider.getBus().post(ErrorEvent())
}
