/*
 * Posts the response body's experiences, wrapped in a PipeSeparatedList, on the shared bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusResponse
import retrofit2.Response

suspend fun userStatusPost(response: Response<UserStatusResponse?>) {
    BusProvider.bus.post(PipeSeparatedList(response.body()?.experiences))
}
