/*
 * Gson response model with a message and a status code, which defaults to 200 when the Kotlin
 * constructor omits it.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class AccountVerificationResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int? = 200,
)
