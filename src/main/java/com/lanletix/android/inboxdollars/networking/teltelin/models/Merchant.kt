/*
 * Holds one merchant record parsed by Gson from the JSON keys named in each SerializedName, and
 * marks it as a ListItem so it can sit in lists of that type.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.ListItem

/**
 * Id, name, clickUrl and sourceUrl have no defaults; image, payout and sale text may be null, and
 * both flags default to false when built from Kotlin.
 */
data class Merchant(
  @SerializedName("merchantID") val merchantId: Int,
  @SerializedName("merchantName") val merchantName: String,
  @SerializedName("bgImageUrl") val bgImageUrl: String? = null,
  @SerializedName("colorLogoImageUrl") val colorLogoImageUrl: String? = null,
  @SerializedName("payoutFormatted") val payoutFormatted: String? = null,
  @SerializedName("payoutCashback") val payoutCashback: String? = null,
  @SerializedName("saleFormatted") val saleFormatted: String? = null,
  @SerializedName("saleCashback") val saleCashback: String? = null,
  @SerializedName("isFavorite") val isFavorite: Boolean = false,
  @SerializedName("isButtonMerchant") val isButtonMerchant: Boolean = false,
  @SerializedName("clickUrl") val clickUrl: String,
  @SerializedName("sourceUrl") val sourceUrl: String
): ListItem
