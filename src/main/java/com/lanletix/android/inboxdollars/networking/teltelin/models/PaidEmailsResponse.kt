/*
 * Gson reply to a paid email list request. The entries are read from the key messages as PaidEmail
 * objects.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PaidEmailsResponse(

    @SerializedName("messages")
    val emails: List<PaidEmail>,

    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String
)
