/*
 * Converts a Gson-parsed XP prize result into a UserXPPrizeInfo that is always marked successful,
 * with the amount rescaled.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.UserXPPrizeInfo

data class XpPrizeInfoResponse(@SerializedName("displayValues") val displayValues: List<String>,
                               @SerializedName("amount") val amount: Int,
                               @SerializedName("won") val won: Boolean) {

    fun toUserXPPrizeInfo(): UserXPPrizeInfo {
        val info = UserXPPrizeInfo()
        info.displayValues = displayValues
        // Dividing by 100.0 avoids integer division, so 250 becomes 2.5 rather than 2.
        info.amount = amount / 100.0
        info.type = if (won) "C" else "N"
        info.isSuccess = true
        return info
    }
}
