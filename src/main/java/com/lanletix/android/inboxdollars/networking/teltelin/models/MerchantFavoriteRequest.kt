/*
 * Body for a favorite call; its merchant key is all lower case, "merchantid", unlike the other
 * models.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class MerchantFavoriteRequest(
    @SerializedName("token") val token: String,
    @SerializedName("merchantid") val merchantId: Int
)
