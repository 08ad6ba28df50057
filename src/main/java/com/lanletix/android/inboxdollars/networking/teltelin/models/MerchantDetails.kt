/*
 * Holds one merchant as the server's JSON describes it. Gson maps each key named in
 * @SerializedName onto a property, so a Kotlin name can differ from its wire key, as merchantId
 * does from "merchantID".
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * When built in code, only the nullable or flagged fields may be left out; clickUrl, terms,
 * coupons and deals must always be passed. Payout and sale amounts arrive as display strings, not
 * numbers.
 */
data class MerchantDetails(
    @SerializedName("merchantID") val merchantId: Int,
    @SerializedName("merchantName") val merchantName: String,
    @SerializedName("bgImageUrl") val bgImageUrl: String? = null,
    @SerializedName("colorLogoImageUrl") val colorLogoImageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("payoutFormatted") val payoutFormatted: String? = null,
    @SerializedName("payoutCashback") val payoutCashback: String? = null,
    @SerializedName("saleFormatted") val saleFormatted: String? = null,
    @SerializedName("saleCashback") val saleCashback: String? = null,
    @SerializedName("isFavorite") val isFavorite: Boolean = false,
    @SerializedName("isButtonMerchant") val isButtonMerchant: Boolean = false,
    @SerializedName("clickUrl") val clickUrl: String,
    @SerializedName("sourceUrl") val sourceUrl: String? = null,
    @SerializedName("terms") val terms: List<String>,
    @SerializedName("coupons") val coupons: List<MerchantCoupon>,
    @SerializedName("deals") val deals: List<MerchantDeal>
)
