/*
 * Gson model of one entry in a paid email list, which toEmail copies into the app's Email. The
 * sent string goes through parseSentDate and is then reprinted with
 * DateFormatUtils.isoDateFormatter.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.Email
import org.joda.time.DateTime
import unnamed.DateFormatUtils

data class PaidEmail(

    @SerializedName("msgID")
    val msgId: String,

    @SerializedName("subject")
    val subject: String,

    @SerializedName("sent")
    val sentDate: String,

    @SerializedName("read")
    val read: Boolean
) {

    /**
     * Tries isoDateTimeMillisFormatter first and then isoDateTimeFormatter. If both throw, it
     * returns DateTime.now(), so an unparseable sent value never fails the call.
     */
    fun parseSentDate(): DateTime {
        return try {
            DateFormatUtils.isoDateTimeMillisFormatter.parseDateTime(sentDate)
        } catch (e: Exception) {
            try {
                DateFormatUtils.isoDateTimeFormatter.parseDateTime(sentDate)
            } catch (e: Exception) {
                DateTime.now()
            }
        }
    }

    fun toEmail(): Email {
        return Email().apply {
            id = msgId
            title = subject
            setDate(DateFormatUtils.isoDateFormatter.print(parseSentDate()))
            isMailingRead = read
        }
    }
}
