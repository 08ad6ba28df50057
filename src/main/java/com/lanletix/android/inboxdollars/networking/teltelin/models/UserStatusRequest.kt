/*
 * Request body that sends a token with showmeter, which defaults to 1, and an optional integer ts
 * timestamp.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class UserStatusRequest(
    @SerializedName("showmeter")
    val showMeter: Int = 1,
    @SerializedName("ts")
    val timestamp: Int? = null,
    @SerializedName("token")
    val token: String,
)
