/*
 * Adds award totals and the offer list to GeneralResponse's fields. data starts as an empty list
 * but becomes null if the JSON carries null.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import java.io.Serializable

class InStoreOffersResponse: GeneralResponse(), Serializable {
    @SerializedName("totalAwardsAvailable")
    var totalAwardsAvailable: Long = 0

    @SerializedName("data")
    var data: List<InStoreOffer>? = emptyList()

    @SerializedName("totalAwardsFormat")
    var totalAwardsFormat: String = ""
}
