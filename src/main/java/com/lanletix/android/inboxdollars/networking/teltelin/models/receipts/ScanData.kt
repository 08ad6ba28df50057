/*
 * Carries a loyalty-account scan's bonus outcome: whether a bonus was awarded, and its amount as
 * preformatted text.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScanData(
    @SerializedName("bonusAwarded")
    @Expose
    val bonusAwarded: Boolean?,
    @SerializedName("bonusAwardAmountFormatted")
    @Expose
    val bonusAwardAmountFormatted: String?
) : Serializable
