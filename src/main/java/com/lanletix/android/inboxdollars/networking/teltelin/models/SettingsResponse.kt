/*
 * Response envelope whose message field carries the Settings object alongside a numeric code.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
        @SerializedName("message") val message: Settings,
        @SerializedName("code") val code: Int)
