/*
 * Wraps the body of a WinIt response in WinItResponseEvent and posts it, passing a null body
 * through unchanged.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.WinItResponseEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.WinItResponse
import retrofit2.Response

fun winItResponsePost(result: Response<WinItResponse>) {
    BusProvider.getBus().post(WinItResponseEvent(result.body()))
}
