/*
 * Parses only a "success" flag and does not extend GeneralResponse.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoriteMerchantResponse(@SerializedName("success") val success: Boolean) : Serializable
