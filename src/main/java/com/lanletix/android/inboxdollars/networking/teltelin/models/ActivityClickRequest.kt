/*
 * Gson request body pairing a token with an integer sent under the key bit.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class ActivityClickRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("bit")
    val bit: Int,
)
