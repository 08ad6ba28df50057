/*
 * Body for fetching one merchant's details, sending the merchant under the key "id".
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class MerchantDetailsRequest(
    @SerializedName("token") val token: String,
    @SerializedName("id") val merchantId: Int
)
