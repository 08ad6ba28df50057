/*
 * Models a daily goals response read from JSON, grouping the active flag, meter, streaks and
 * monthly bonus figures.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Meter, message and streaks are nullable, and both counters default to zero when left out of a
 * constructor call.
 */
data class DailyGoals(
    @SerializedName("active") val active: Boolean,
    @SerializedName("meter") val meter: DailyMeters? = null,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String? = null,
    @SerializedName("streaks") val streaks: DailyStreaks?,
    @SerializedName("consecutiveDays") val consecutiveDays: Int = 0,
    @SerializedName("currentMonthBonus") val currentMonthBonus: Int = 0
)
