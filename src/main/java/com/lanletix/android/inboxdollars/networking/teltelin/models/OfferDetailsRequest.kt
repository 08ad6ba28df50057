/*
 * Request body that pairs a token with one offer's Long placement id.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class OfferDetailsRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("placementid")
    val placementId: Long,
)
