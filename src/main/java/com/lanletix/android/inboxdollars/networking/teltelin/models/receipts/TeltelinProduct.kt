/*
 * Models one receipt line item for JSON exchange through Gson, whose keys come from the
 * SerializedName annotations rather than the property names. Values arrive either from JSON or
 * from a scanned Microblink Product through the secondary constructor, which unwraps each typed
 * field and fills in empty defaults. TeltelinShipment builds its product list by calling that
 * constructor once for each scanned product.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.microblink.core.Product
import unnamed.removeEscapeCharacters

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * leaving keys missing from the JSON at 0f, "" or false. Only imageUrl is serialized under a
 * different key, "imgUrl"; every other key matches its property name.
 */
data class TeltelinProduct(
    @SerializedName("quantity") var quantity: Float = 0f,
    @SerializedName("unitPrice") var unitPrice: Float = 0f,
    @SerializedName("fullPrice") var fullPrice: Float = 0f,
    @SerializedName("priceAfterCoupons") var priceAfterCoupons: Float = 0f,
    @SerializedName("productDescription") var productDescription: String = "",
    @SerializedName("totalPrice") var totalPrice: Float = 0f,
    @SerializedName("productNumber") var productNumber: String = "",
    @SerializedName("brand") var brand: String = "",
    @SerializedName("size") var size: String = "",
    @SerializedName("upc") var upc: String = "",
    @SerializedName("productName") var productName: String = "",
    @SerializedName("category") var category: String = "",
    @SerializedName("imgUrl") var imageUrl: String = "",
    @SerializedName("unitOfMeasure") var unitOfMeasure: String = "",
    @SerializedName("isVoided") var isVoided: Boolean = false
) {
    /**
     * Copies a scanned Product. Missing values become 0f or "", never null, and every text field
     * passes through removeEscapeCharacters. fullPrice is taken as returned, with no fallback.
     */
    constructor(it: Product) : this(
        quantity = it.quantity()?.value() ?: 0f,
        unitPrice = it.unitPrice()?.value() ?: 0f,
        fullPrice = it.fullPrice(),
        priceAfterCoupons = it.priceAfterCoupons()?.value() ?: 0f,
        productDescription = (it.description()?.value() ?: "").removeEscapeCharacters(),
        totalPrice = it.totalPrice()?.value() ?: 0f,
        productNumber = (it.productNumber()?.value() ?: "").removeEscapeCharacters(),
        brand = (it.brand() ?: "").removeEscapeCharacters(),
        size = (it.size() ?: "").removeEscapeCharacters(),
        upc = (it.upc() ?: "").removeEscapeCharacters(),
        productName = (it.productName() ?: "").removeEscapeCharacters(),
        category = (it.category() ?: "").removeEscapeCharacters(),
        imageUrl = (it.imageUrl() ?: "").removeEscapeCharacters(),
        unitOfMeasure = (it.unitOfMeasure()?.value() ?: "").removeEscapeCharacters(),
        isVoided = it.voided()
    )
}
