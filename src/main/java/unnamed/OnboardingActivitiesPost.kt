/*
 * Turns a successful onboarding activities response into a bus event, posting ErrorEvent instead
 * when the body is null.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.OnboardingActivitiesListEvent
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList
import retrofit2.Response

fun onboardingActivitiesPost(result: Response<OnboardingActivitiesList>) {
    val list = result.body()
    // A successful response can still carry no body.
    if(list == null)
        BusProvider.getBus().post(ErrorEvent())
    else
        BusProvider.getBus().post(OnboardingActivitiesListEvent(list))
}
