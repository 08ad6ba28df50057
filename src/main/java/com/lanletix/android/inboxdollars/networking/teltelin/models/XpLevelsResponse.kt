/*
 * Wraps the Gson-parsed XP levels and recent winners, and builds either a UserXP progress view or
 * a UserXPData tier list, both driven by the caller's XP balance.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.UserXP
import com.lanletix.android.inboxdollars.models.UserXPData

data class XpLevelsResponse(@SerializedName("levels") val levels: List<XpLevel>,
                            @SerializedName("recent") val winner: List<Winner>) {

    fun toUserXP(xpBalance: Int): UserXP {
        val xp = UserXP()
        // Only each level's xpEnd survives, as the tier thresholds, in the order the server sent
        // them.
        xp.tiers = levels.map { it.end }
        xp.progress = xpBalance
        return xp
    }

    fun toUserXPData(xpBalance: Int): UserXPData {
        val data = UserXPData()
        data.tiers = levels.map { it.toUXPTier(xpBalance) }
        data.recentWinners = winner.map { it.toRecentWinner() }
        data.isSuccess = true
        return data
    }
}
