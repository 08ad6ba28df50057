package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.microblink.core.Product
import unnamed.cleanString

/**
 * Gson model for a receipt line item; JSON key "imgUrl" maps to imageUrl. Every parameter has a
 * default, so a no-argument constructor exists and absent keys keep 0f, "" or false.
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
     * passes through cleanString. fullPrice is taken as returned, with no fallback.
     */
    constructor(it: Product) : this(
        quantity = it.quantity()?.value() ?: 0f,
        unitPrice = it.unitPrice()?.value() ?: 0f,
        fullPrice = it.fullPrice(),
        priceAfterCoupons = it.priceAfterCoupons()?.value() ?: 0f,
        productDescription = (it.description()?.value() ?: "").cleanString(),
        totalPrice = it.totalPrice()?.value() ?: 0f,
        productNumber = (it.productNumber()?.value() ?: "").cleanString(),
        brand = (it.brand() ?: "").cleanString(),
        size = (it.size() ?: "").cleanString(),
        upc = (it.upc() ?: "").cleanString(),
        productName = (it.productName() ?: "").cleanString(),
        category = (it.category() ?: "").cleanString(),
        imageUrl = (it.imageUrl() ?: "").cleanString(),
        unitOfMeasure = (it.unitOfMeasure()?.value() ?: "").cleanString(),
        isVoided = it.voided()
    )
}
