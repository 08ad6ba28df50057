/*
 * Parses a "data" array of InStoreCategory on top of GeneralResponse.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import java.io.Serializable

class InStoreCategoriesResponse: GeneralResponse(), Serializable {
    /**
     * Starts as an empty list, so a response without "data" yields an empty list.
     */
    @SerializedName("data")
    var data: ArrayList<InStoreCategory> = arrayListOf()
}
