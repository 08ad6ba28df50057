/*
 * Gson reply to a details request. The email is read from the key msg, next to a status code and a
 * message.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PaidEmailDetailsResponse(

    @SerializedName("msg")
    val email: PaidEmailDetails,

    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String
)
