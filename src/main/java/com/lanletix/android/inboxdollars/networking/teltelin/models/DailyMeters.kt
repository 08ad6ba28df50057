/*
 * Holds two optional meters, personal and static, plus a swagbucks count defaulting to zero.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class DailyMeters(
    @SerializedName("personal") val personal: Meter? = null,
    @SerializedName("static") val static: Meter? = null,
    @SerializedName("swagbucks") val swagbucks: Int = 0
)
