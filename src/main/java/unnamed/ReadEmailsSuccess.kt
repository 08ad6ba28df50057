/*
 * Builds a successful EmailsList of only the read emails from a paid-emails response, newest
 * first, and posts it as a ReadEmailsReadyEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.EmailsList
import com.lanletix.android.inboxdollars.networking.events.ReadEmailsReadyEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailsResponse

import retrofit2.Response

suspend fun ReadEmailsSuccess(response: Response<PaidEmailsResponse>) {
    val res = EmailsList().apply {
        // Sorting runs before filtering, so the kept emails stay newest first; a missing body
        // gives an empty list.
        mailings = response.body()
            ?.emails
            ?.sortedByDescending { it.parseSentDate() }
            ?.filter { it.read }
            ?.map { it.toEmail() }
            ?: listOf()
        isSuccess = true
    }

    BusProvider.bus.post(
        ReadEmailsReadyEvent(res)
    )
}
