/*
 * Gson model of a daily goal bonus. It holds started and expired flags, the day to claim, the days
 * left, and the month and year numbers, all read from JSON keys of the same name.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class DailyGoalBonus(
    @SerializedName("isBonusStarted")
    val isBonusStarted: Boolean,
    @SerializedName("dayToClaim")
    val dayToClaim: Int,
    @SerializedName("isBonusExpired")
    val isBonusExpired: Boolean,
    @SerializedName("bonusMonthNo")
    val bonusMonthNo: Int,
    @SerializedName("bonusYearNo")
    val bonusYearNo: Int,
    @SerializedName("daysLeft")
    val daysLeft: Int,
)
