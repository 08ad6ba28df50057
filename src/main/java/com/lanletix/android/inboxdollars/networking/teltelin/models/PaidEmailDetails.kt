/*
 * Gson model of one paid email with its full body, which toEmailDetail copies into the app's
 * EmailDetail. The id stays msgId, the subject becomes the title and the body is used as the html.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.EmailDetail

data class PaidEmailDetails(

    @SerializedName("msgID")
    val msgId: String,

    @SerializedName("subject")
    val subject: String,

    @SerializedName("body")
    val body: String,

    @SerializedName("read")
    val read: Boolean
) {

    fun toEmailDetail(): EmailDetail {
        return EmailDetail().apply {
            id = msgId.toString()
            title = subject
            html = body
            isMailingRead = this@PaidEmailDetails.read
            isMailingRead = true
        }
    }
}
