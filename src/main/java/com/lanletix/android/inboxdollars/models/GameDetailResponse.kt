/*
 * Gson-mapped response holding one OfferService from the JSON key "offer", extending
 * GeneralResponse.
 */
package com.lanletix.android.inboxdollars.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse

data class GameDetailResponse(
    @SerializedName("offer")
    var offer: OfferService
) : GeneralResponse() {
}
