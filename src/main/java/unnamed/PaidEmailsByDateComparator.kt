/*
 * Orders paid emails by parsed sent date, newest first, by comparing o2 against o1.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmail
import java.util.Comparator

class PaidEmailsByDateComparator : Comparator<PaidEmail> {
    override fun compare(o1: PaidEmail, o2: PaidEmail): Int {
        return compareValues(o2.parseSentDate(), o1.parseSentDate())
    }
}
