/*
 * Wraps a scanned Microblink Shipment as a Gson-serializable status plus its converted products.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.microblink.core.Shipment

data class TeltelinShipment(
    @SerializedName("status") val status: String = "",
    @SerializedName("products") val products: List<TeltelinProduct> = emptyList()
) {
    /**
     * Keeps the scanned product order; status is passed through with no empty-string fallback.
     */
    constructor(shipment: Shipment) : this(
        shipment.status(),
        shipment.products().map { product ->
            TeltelinProduct(product)
        }
    )
}
