/*
 * Reply to a details request: a numeric status alongside the merchant object under "merchant".
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class MerchantDetailsResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("merchant") val merchant: MerchantDetails
)
