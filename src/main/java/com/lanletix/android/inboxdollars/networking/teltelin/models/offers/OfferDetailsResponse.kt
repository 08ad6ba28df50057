/*
 * Maps the JSON body of an offer-details reply onto Kotlin objects for Gson, where the top-level
 * response wraps one Data object holding the offer's text, images, dates, flags and a list of
 * BuyingOption entries. Each property is bound to its JSON key by @SerializedName, so renaming a
 * Kotlin property is harmless but changing a key string breaks the mapping. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, which Gson can use,
 * leaving keys absent from the JSON at these defaults. Amounts, quantities and dates mostly arrive
 * as strings and are kept unparsed, next to preformatted display strings.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.offers

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import java.io.Serializable

/**
 * Adds the offer payload to whatever GeneralResponse already carries; data stays null when the
 * JSON has no "data" key, so callers must check it before reading any offer field.
 */
data class OfferDetailsResponse(
    @SerializedName("data")
    val data: Data? = null
) : GeneralResponse(), Serializable {
    /**
     * One way to earn the offer's award. cashbackAmount is the only numeric amount here, while
     * payoutAmount and requiredQuantity stay strings exactly as sent. A missing cashbackAmount key
     * keeps 0.0, but an explicit JSON null sets it to null because Double? is a boxed type, so
     * readers must handle both. useRequiredSpend is a non-null Boolean and stays false when the
     * key is absent.
     */
    data class BuyingOption(
        @SerializedName("awardFormatted")
        val awardFormatted: String? = null,
        @SerializedName("cashbackAmount")
        val cashbackAmount: Double? = 0.0,
        @SerializedName("cashbackFormatted")
        val cashbackFormatted: String? = null,
        @SerializedName("payoutAmount")
        val payoutAmount: String? = null,
        @SerializedName("requiredQuantity")
        val requiredQuantity: String? = null,
        @SerializedName("requiredSpendFormatted")
        val requiredSpendFormatted: String? = null,
        @SerializedName("useRequiredSpend")
        val useRequiredSpend: Boolean = false
    )

    /**
     * Holds the offer itself. The non-null Booleans default to false, but notManyLeft is Boolean?
     * and purchaseQuantity is Int?, so those two can be null and need explicit handling. Dates
     * such as startDate and expirationDate and counts such as pendingDays remain strings, so any
     * parsing happens wherever they are read. The elements of restrictToMerchants are read as the
     * receipts Merchant class, not as the nested RestrictToMerchant declared below.
     */
    data class Data(
        @SerializedName("addedToList")
        val addedToList: Boolean = false,
        @SerializedName("allowRawHtml")
        val allowRawHtml: Boolean = false,
        @SerializedName("anyReceiptEligible")
        val anyReceiptEligible: Boolean = false,
        @SerializedName("awardLookBack")
        val awardLookBack: String? = null,
        @SerializedName("bannerImageUrl")
        val bannerImageUrl: String? = null,
        @SerializedName("bonus")
        val bonus: String? = null,
        @SerializedName("buyingOptions")
        val buyingOptions: List<BuyingOption>? = null,
        @SerializedName("categoryIDs")
        val categoryIDs: List<String>? = null,
        @SerializedName("clippedInReceiptChallenge")
        val clippedInReceiptChallenge: Boolean = false,
        @SerializedName("conditions")
        val conditions: String? = null,
        @SerializedName("detailUrl")
        val detailUrl: String? = null,
        @SerializedName("eligibleMediums")
        val eligibleMediums: List<String>? = null,
        @SerializedName("eligibleProducts")
        val eligibleProducts: List<String>? = null,
        @SerializedName("expirationDate")
        val expirationDate: String? = null,
        @SerializedName("featured")
        val featured: Boolean = false,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("impressionScript")
        val impressionScript: String? = null,
        @SerializedName("isIncentivized")
        val isIncentivized: Boolean = false,
        @SerializedName("line1")
        val line1: String? = null,
        @SerializedName("line2")
        val line2: String? = null,
        @SerializedName("line3")
        val line3: String? = null,
        @SerializedName("line4")
        val line4: String? = null,
        @SerializedName("line5")
        val line5: String? = null,
        @SerializedName("line6")
        val line6: String? = null,
        @SerializedName("line7")
        val line7: String? = null,
        @SerializedName("longDescription")
        val longDescription: String? = null,
        @SerializedName("notManyLeft")
        val notManyLeft: Boolean? = null,
        @SerializedName("offerID")
        val offerID: String? = null,
        @SerializedName("pendingDays")
        val pendingDays: String? = null,
        @SerializedName("purchaseQuantity")
        val purchaseQuantity: Int? = null,
        @SerializedName("receiptChallengeID")
        val receiptChallengeID: String? = null,
        @SerializedName("rectangleImageUrl")
        val rectangleImageUrl: String? = null,
        @SerializedName("redemptionsPerClaim")
        val redemptionsPerClaim: String? = null,
        @SerializedName("referralUrl")
        val referralUrl: String? = null,
        @SerializedName("restrictToMerchants")
        val restrictToMerchants: List<Merchant>? = null,
        @SerializedName("restrictedToMerchants")
        val restrictedToMerchants: Boolean = false,
        @SerializedName("restrictedToMerchantsOnline")
        val restrictedToMerchantsOnline: Boolean = false,
        @SerializedName("shortDescription")
        val shortDescription: String? = null,
        @SerializedName("squareImageUrl")
        val squareImageUrl: String? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("swagcode")
        val swagcode: String? = null,
        @SerializedName("videoUrl")
        val videoUrl: String? = null
    )

    /**
     * Describes a merchant that an offer may be limited to, with its ids, name, logo, shop link
     * and mediums list, plus a nested LoyaltyLinkingInfo that is null when the JSON has no
     * "loyaltyLinkingInfo" key.
     */
    data class RestrictToMerchant(
        @SerializedName("logoUrl")
        val logoUrl: String? = null,
        @SerializedName("loyaltyLinkingInfo")
        val loyaltyLinkingInfo: LoyaltyLinkingInfo? = null,
        @SerializedName("mediums")
        val mediums: List<String>? = null,
        @SerializedName("merchantID")
        val merchantID: String? = null,
        @SerializedName("merchantName")
        val merchantName: String? = null,
        @SerializedName("orderStatus")
        val orderStatus: String? = null,
        @SerializedName("shopMerchantID")
        val shopMerchantID: String? = null,
        @SerializedName("shopMerchantUrl")
        val shopMerchantUrl: String? = null
    )

    /**
     * Loyalty-account linking details for a merchant. loyaltyLinkingEnabled defaults to false, so
     * a payload without that key reads as linking disabled, while the image, registration link and
     * two tutorial texts are nullable strings.
     */
    data class LoyaltyLinkingInfo(
        @SerializedName("bgImageURL")
        val bgImageURL: String? = null,
        @SerializedName("blinkMerchantID")
        val blinkMerchantID: String? = null,
        @SerializedName("loyaltyAccountMerchantID")
        val loyaltyAccountMerchantID: String? = null,
        @SerializedName("loyaltyLinkingEnabled")
        val loyaltyLinkingEnabled: Boolean = false,
        @SerializedName("registrationLink")
            val registrationLink: String? = null,
        @SerializedName("tutorialText1")
        val tutorialText1: String? = null,
        @SerializedName("tutorialText2")
        val tutorialText2: String? = null
    )
}
