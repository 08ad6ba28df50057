/*
 * Returns the expiration label followed by the date in short form, but only when the
 * month/day/year date falls from today up to about six days ahead; otherwise it returns an empty
 * string.
 */
package unnamed

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
fun formatExpiration(expTxt: String, expDate: String?): String {

    if (expDate != null)
        try {

            val date: java.util.Date? = SimpleDateFormat("MM/dd/yyyy").parse(expDate)

            if (date != null) {

                val today: java.util.Calendar = java.util.Calendar.getInstance()
                // toDays truncates toward zero, so a date earlier today gives 0 and still counts,
                // while 5 days 23 hours ahead gives 5.
                val diffInDays = TimeUnit.MILLISECONDS.toDays(date.time - today.timeInMillis)

                if ((diffInDays >= 0) && (diffInDays < 6)) {
                    return expTxt + " " + SimpleDateFormat("MM/dd/yy").format(date)
                }

            }

        } catch (e: java.lang.Exception) {
            // Ignore date conversion errors
        }

    return ""
}
