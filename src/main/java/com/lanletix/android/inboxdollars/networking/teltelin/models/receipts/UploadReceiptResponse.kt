/*
 * Models the server's reply to a receipt upload. The base response fields come from
 * GeneralResponse, while Gson fills the upload ID, the error code, the loyalty scan bonus and a
 * Data block that groups offers by review state. Each state holds a ReceiptStatus with its offers
 * and its award totals as strings.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import com.microblink.core.ScanResults
import java.io.Serializable

class UploadReceiptResponse : GeneralResponse(), Serializable {
    /**
     * Gson writes these fields by reflection, so the private setters only stop other code from
     * changing them after parsing.
     */
    @SerializedName("data")
    var data: Data? = null
        private set

    @SerializedName("errorCode")
    var errorCode: Int? = null
        private set

    @SerializedName("loyaltyAccountScanData")
    var loyaltyAccountScanData: ScanData? = null
        private set

    @SerializedName("receiptUploadID")
    var receiptUploadID: Long? = null
        private set

    /**
     * Unlike the fields above, this has no serialized name and a public setter, so code outside
     * the class can attach scan results.
     */
    var scanResults : ScanResults? = null

    inner class ReceiptStatus : Serializable{
        @SerializedName("offers")
        var offers: List<InStoreOffer>? = listOf()
            set(value) {
                // Assigning null through this setter stores an empty list instead.
                field = value ?: listOf()
            }
        @SerializedName("totalAward")
        var totalAward: String = ""
        @SerializedName("totalAwardCashback")
        var totalAwardCashback: String = ""
    }

    inner class Data : Serializable{
        @SerializedName("awardPending")
        @Expose
        var awardPending: ReceiptStatus? = null
        @SerializedName("confirmed")
        @Expose
        var confirmed: ReceiptStatus? = null
        @SerializedName("manualReview")
        @Expose
        var manualReview: ReceiptStatus? = null
        @SerializedName("pending")
        @Expose
        var pending: ReceiptStatus? = null
        @SerializedName("rejected")
        @Expose
        var rejected: ReceiptStatus? = null
    }
}
