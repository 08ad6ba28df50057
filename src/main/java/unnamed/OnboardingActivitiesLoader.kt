/*
 * Fetches onboarding activities on an IO coroutine and turns every outcome into a Response. It
 * then switches to the main dispatcher to post either the list or an error. A successful response
 * goes to onboardingActivitiesPost, and any failure goes to onboardingActivitiesErrorPost.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

fun onboardingActivitiesLoader(apiCallId: Int, token: String?) {
    CoroutineScope(Dispatchers.IO).launch {
        val result: Response<OnboardingActivitiesList> = try {
            // A null token is sent as an empty string, and the request object is flattened to a
            // string map before the call.
            Response.success(RetrofitClient.getTeltelinService().getOnboardingActivities(apiCallId, JsonBodyHelper.toStringMap(GenericRequest(token ?: "")))) as Response<OnboardingActivitiesList>
        }
        catch (exception: HttpException ) {
            val errorBody = exception.response()?.errorBody()
            // The error body is only kept when it has the expected response type
            if ((errorBody as Any?) is OnboardingActivitiesList)
                Response.error(exception.code(), errorBody as ResponseBody)
            else
                Response.error(500, ResponseBody.create(null, "") as ResponseBody)
        }
        catch (exception: Exception) {
            // Any non-HTTP exception also becomes a synthetic 500 with an empty body, so it
            // reaches the error branch below.
            Response.error(500, ResponseBody.create(null, "") as ResponseBody)
        }

        // The error Responses built above are never successful, so only the try path reaches
        // onboardingActivitiesPost.
        if (result.isSuccessful)
            CoroutineScope(Dispatchers.Main).launch {
                onboardingActivitiesPost(result)
            }
        else
            CoroutineScope(Dispatchers.Main).launch {
                onboardingActivitiesErrorPost()
            }
    }
}
