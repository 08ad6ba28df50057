/*
 * Request body that carries a pcode and a token, plus a signature under the JSON key sig.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class WinItRequest(
    @SerializedName("pcode") val pcode: String,
    @SerializedName("token") val token: String,
    @SerializedName("sig") val signature: String
)
