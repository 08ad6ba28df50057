/*
 * Gson model for streak data: two maps from string keys to integers and a list of integers, each
 * left null when missing.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class DailyStreaks(
    @SerializedName("streaks")
    val streaks: Map<String, Int>? = null,

    @SerializedName("streaksBonus")
    val streaksBonus: Map<String, Int>? = null,

    @SerializedName("goalsReachedDays")
    val goalsReachedDays: List<Int>? = null
)
