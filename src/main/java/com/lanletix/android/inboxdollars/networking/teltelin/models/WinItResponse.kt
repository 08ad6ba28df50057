/*
 * Reply that Gson reads into an integer status and a text message.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class WinItResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
)
