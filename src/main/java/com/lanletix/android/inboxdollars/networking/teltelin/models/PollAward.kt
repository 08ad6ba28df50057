/*
 * Gson model of a poll award: an amount, a currency code and a flag for whether it was awarded.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PollAward(
  @SerializedName("amount")
  val amount: Int,
  @SerializedName("currency")
  val currency: String,
  @SerializedName("awarded")
  val awarded: Boolean
) {
    /**
     * Codes to compare with currency when deciding which kind of award the amount belongs to.
     */
    companion object {
        const val CURRENCY_CASH: String = "SB"

        const val CURRENCY_PROGRESS: String = "XP"
    }
}
