/*
 * Describes daily goal bonus details read from JSON, with each property tied to its key by
 * SerializedName.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Of these properties, only message is declared nullable.
 */
data class DailyGoalDetails(
    @SerializedName("totalBonus") val totalBonus: Int,
    @SerializedName("alreadyAwarded") val alreadyAwarded: Boolean,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String? = null,
    @SerializedName("bonusPage") val bonusPage: DailyGoalBonus
)
