/*
 * Gson request body carrying a token, an optional c value and a signature serialized under the key
 * sig.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class AccountVerificationRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("c")
    val c: String? = null,
    @SerializedName("sig")
    val signature: String,
)
