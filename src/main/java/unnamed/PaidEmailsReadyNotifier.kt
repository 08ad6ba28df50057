/*
 * Turns a paid emails response into an EmailsList and posts it as an UnreadEmailsReadyEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.EmailsList
import com.lanletix.android.inboxdollars.networking.events.UnreadEmailsReadyEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailsResponse
import org.joda.time.DateTime
import retrofit2.Response

suspend fun paidEmailsReadyNotifier(response: Response<PaidEmailsResponse>) {
    val bus = BusProvider.getBus()
    val emailsList = EmailsList()
    // Unread emails from the last seven days, newest first
    emailsList.mailings = response.body()?.emails?.sortedWith(PaidEmailsByDateComparator())
            ?.filter { !it.read }
            ?.filter { !it.parseSentDate().isBefore(DateTime.now().minusDays(7)) }
            ?.map { it.toEmail() }.orEmpty()
    // A missing body or email list yields an empty mailings list, yet the event is still posted as
    // successful.
    emailsList.setSuccess(true)
    bus.post(UnreadEmailsReadyEvent(emailsList))
}
