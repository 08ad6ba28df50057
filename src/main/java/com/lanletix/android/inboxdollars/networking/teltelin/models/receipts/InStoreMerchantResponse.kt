/*
 * Parses a "data" list of Merchant plus a receipt upload flag on top of GeneralResponse.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse

class InStoreMerchantResponse: GeneralResponse() {
    @SerializedName("data")
    var data: ArrayList<Merchant> = arrayListOf()

    /**
     * Defaults to true, so a missing key leaves upload enabled.
     */
    @SerializedName("receiptUploadEnabled")
    var receiptUploadEnabled: Boolean = true
}
