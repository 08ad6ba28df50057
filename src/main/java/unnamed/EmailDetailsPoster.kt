/*
 * Posts an EmailDetailsEvent built from the response's email; a missing body or email posts the
 * event with null instead of an error.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.EmailDetailsEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailDetailsResponse
import retrofit2.Response

suspend fun EmailDetailsPoster(response: Response<PaidEmailDetailsResponse>) {
    BusProvider.get()
        .post(EmailDetailsEvent(response.body()?.email?.toEmailDetail()))
}
