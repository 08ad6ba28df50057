// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here):
// the merchant votes the detectors cast for a receipt (tax id, phone, logo, text and product
// lookups) and the winner built from them.
package com.microblink.internal.merchant.dto

sealed class Merchant {
    abstract val name: String?
    abstract val bannerId: Int
    abstract val source: String

    data class TaxIdMerchant(
        override val name: String?,
        override val bannerId: Int,
        override val source: String,
        val state: String? = null,
        val zipCode: String? = null,
    ) : Merchant()

    data class PhoneMerchant(
        override val name: String?,
        override val bannerId: Int,
        override val source: String,
        val channel: String? = null,
        val channelConfidence: Float? = null,
        val storeNumber: String? = null,
        val address: String? = null,
        val mallName: String? = null,
        val yelpId: String? = null,
        val googleVicinity: String? = null,
        val googlePlaceId: String? = null,
        val googleFormattedAddress: String? = null,
    ) : Merchant()

    data class LogoMerchant(
        override val name: String?,
        override val bannerId: Int,
        override val source: String,
        val channel: String? = null,
        val confidence: Float? = null,
    ) : Merchant()

    data class RawTextBasedLookup(
        override val name: String?,
        override val bannerId: Int,
        override val source: String,
        val confidence: Float? = null,
    ) : Merchant()

    data class ProductLookupMerchant(
        override val name: String?,
        override val bannerId: Int,
        override val source: String,
        val confidence: Float? = null,
    ) : Merchant()

    data class MatchTypeWinner(
        override val name: String?,
        override val bannerId: Int,
        override val source: String,
        val sources: List<String> = emptyList(),
        val state: String? = null,
        val zip: String? = null,
        val channel: String? = null,
        val channelConfidence: Float? = null,
        val storeNumber: String? = null,
        val address: String? = null,
        val mallName: String? = null,
        val yelpId: String? = null,
        val googleVicinity: String? = null,
        val googlePlaceId: String? = null,
        val googleFormattedAddress: String? = null,
        val lookupConfidence: Float? = null,
    ) : Merchant()
}
