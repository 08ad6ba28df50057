/*
 * Describes the JSON body of an in-store rollup reply so Gson can parse it into objects. The reply
 * wraps a status code and a Data object holding a title, subtitle, merchant ID, banner view string
 * and a list of offers. Each offer carries display text, image URLs, dates and flags, and may list
 * merchants it is limited to. The types only hold data.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName

data class InStoreRollupResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Payload found under the "data" key; instoreOffers keeps the order of the JSON array.
     */
    data class Data(
        @SerializedName("instoreOffers")
        val instoreOffers: List<InstoreOffer>,
        @SerializedName("onlineMerchantID")
        val onlineMerchantID: String,
        @SerializedName("shoplyNativeBannerView")
        val shoplyNativeBannerView: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("title")
        val title: String
    )

    /**
     * Dates, purchaseQuantity and redemptionsPerClaim stay strings and are not parsed here;
     * restrictedToMerchants is a separate flag that nothing here ties to restrictToMerchants.
     */
    data class InstoreOffer(
        @SerializedName("addedToList")
        val addedToList: Boolean,
        @SerializedName("allowRawHtml")
        val allowRawHtml: Boolean,
        @SerializedName("conditions")
        val conditions: String,
        @SerializedName("expirationDate")
        val expirationDate: String,
        @SerializedName("featured")
        val featured: Boolean,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("line1")
        val line1: String,
        @SerializedName("line2")
        val line2: String,
        @SerializedName("line3")
        val line3: String,
        @SerializedName("line4")
        val line4: String,
        @SerializedName("line5")
        val line5: String,
        @SerializedName("longDescription")
        val longDescription: String,
        @SerializedName("notManyLeft")
        val notManyLeft: Boolean,
        @SerializedName("offerID")
        val offerID: String,
        @SerializedName("purchaseQuantity")
        val purchaseQuantity: String,
        @SerializedName("rectangleImageUrl")
        val rectangleImageUrl: String,
        @SerializedName("redemptionsPerClaim")
        val redemptionsPerClaim: String,
        @SerializedName("restrictToMerchants")
        val restrictToMerchants: List<RestrictToMerchant>,
        @SerializedName("restrictedToMerchants")
        val restrictedToMerchants: Boolean,
        @SerializedName("shortDescription")
        val shortDescription: String,
        @SerializedName("squareImageUrl")
        val squareImageUrl: String,
        @SerializedName("startDate")
        val startDate: String
    )

    /**
     * One merchant entry from an offer's restrictToMerchants list, keyed by the string merchantID.
     */
    data class RestrictToMerchant(
        @SerializedName("logoUrl")
        val logoUrl: String,
        @SerializedName("merchantID")
        val merchantID: String,
        @SerializedName("merchantName")
        val merchantName: String
    )
}
