/*
 * Holds a winner's name and prize read by Gson, and converts them into a UXPRecentWinner.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.UXPRecentWinner

data class Winner(
    @SerializedName("name")
    val name: String,
    @SerializedName("prize")
    val prize: String,
) {

    /**
     * Each call builds a new object and places the whole name in firstName.
     */
    fun toRecentWinner(): UXPRecentWinner {
        val recentWinner = UXPRecentWinner()
        recentWinner.firstName = name
        // The source data has no separate last name, so lastInitial is left blank.
        recentWinner.lastInitial = ""
        recentWinner.prize = prize
        return recentWinner
    }
}
