/*
 * Response wrapper that holds one offer's details together with the HTTP status and message
 * returned with it.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class OfferDetailsResponse(
    @SerializedName("offer")
    val offerDetails: OfferDetails,
    @SerializedName("httpStatus")
    val status: Int,
    @SerializedName("message")
    val message: String,
)
