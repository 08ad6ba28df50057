/*
 * Gson body asking for one paid email's details by message id, sent with the user token.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PaidEmailDetailsRequest(

    @SerializedName("msgID")
    val msgId: String,

    @SerializedName("token")
    val token: String
)
