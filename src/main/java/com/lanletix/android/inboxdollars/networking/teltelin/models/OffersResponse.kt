/*
 * Gson model of an offers reply. The JSON key httpStatus is read into status, and totalCount is
 * carried beside the offers list itself.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("offers") val offers: List<Offer>,
    @SerializedName("httpStatus") val status: Int,
    @SerializedName("responseCode") val responseCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("totalCount") val totalCount: Int,
)
