/*
 * Maps one Gson-parsed XP level to a UXPTier for a given XP balance, keeping the level's id and
 * turning its integer maxPrize into a string.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.UXPTier

data class XpLevel(@SerializedName("id") val id: Int,
                   @SerializedName("xpStart") val start: Int,
                   @SerializedName("xpEnd") val end: Int,
                   @SerializedName("maxPrize") val maxPrize: Int) {

    fun toUXPTier(xpBalance: Int): UXPTier {
        val tier = UXPTier()
        tier.id = id
        tier.maxPrize = maxPrize.toString()
        // A balance of 500 unlocks a level ending at 500, but a zero balance never unlocks
        // anything, even a level ending at 0.
        tier.isUnlocked = end <= xpBalance && xpBalance > 0
        return tier
    }
}
