/*
 * Holds one merchant as parsed by Gson, and its fields can also be stored through Room, which
 * flattens the nested loyalty details into the owning table. Alternate JSON names let the same
 * class read several response shapes, such as "id" or "merchantID". Gson runs the no-argument
 * constructor, so a key missing from the JSON leaves the initial value written here. Both classes
 * implement Serializable because Java serialization of a Merchant also writes its
 * LoyaltyLinkingInfo.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

open class Merchant : Serializable {
    @SerializedName("clickUrl")
    var clickUrl: String? = null

    @SerializedName("colorLogoImageUrl")
    var colorLogoImageUrl: String? = null

    @SerializedName("hasOfferOnMyList")
    var hasOfferOnMyList: Boolean = false

    /**
     * Gson reads either "isFav" or "isFavorite", but when writing JSON it uses only "isFav".
     */
    @SerializedName(value = "isFav", alternate = ["isFavorite"])
    var isFavorite: Boolean = false

    @SerializedName("isFeatured")
    var isFeatured: Boolean = false

    @SerializedName("isLoyaltyAccountLinked")
    var isLoyaltyAccountLinked: Boolean = false

    @SerializedName("loyaltyLinkingInfo")
    @Embedded
    var loyaltyLinkingInfo: LoyaltyLinkingInfo? = null

    @SerializedName("mediums")
    var mediums: ArrayList<String>? = null

    @SerializedName("payoutCashback")
    var payoutCashback: String? = null

    @SerializedName("payoutFormatted")
    var payoutFormatted: String? = null

    @SerializedName("saleFormatted")
    var saleFormatted: String? = null

    @SerializedName("shopMerchantID")
    var shopMerchantID: Long = 0L

    @SerializedName(value = "id", alternate = ["merchantID"])
    var merchantID: String = ""

    @SerializedName(value = "name", alternate = ["merchantName"])
    var merchantName: String? = ""

    /**
     * Any of the three keys fills logoUrl, and an explicit JSON null replaces the "" default.
     */
    @SerializedName(value = "source_url", alternate = ["logoUrl", "logoImageUrl"])
    var logoUrl: String? = ""

    @SerializedName("desc1")
    var desc1: String = ""

    @SerializedName("desc2")
    var desc2: String = ""

    @SerializedName("desc3")
    var desc3: String = ""

    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
     * Gson uses it, and missing keys keep these defaults; for example, blinkMerchantID stays -1.
     * The fields are private and are read only through the getters below.
     */
    data class LoyaltyLinkingInfo(
        @SerializedName("loyaltyLinkingEnabled")
        private val loyaltyLinkingEnabled: Boolean = false,
        @SerializedName("registrationLink")
        private val registrationLink: String? = "",
        @SerializedName("bgImageURL")
        private val bgImageURL: String? = "",
        @SerializedName("blinkMerchantID")
        private val blinkMerchantID: Int = -1,
        @SerializedName("tutorialText1")
        private val tutorialText1: String? = "",
        @SerializedName("tutorialText2")
        private val tutorialText2: String? = "",
    ) : Serializable {
        fun isLoyaltyLinkingEnabled(): Boolean {
            return loyaltyLinkingEnabled
        }

        fun getRegistrationUrl(): String? {
            return registrationLink
        }

        fun getBackgroundImageUrl(): String? {
            return bgImageURL
        }

        fun getBlinkMerchantCode(): Int {
            return blinkMerchantID
        }

        fun getFirstTutorialText(): String? {
            return tutorialText1
        }

        fun getSecondTutorialText(): String? {
            return tutorialText2
        }
    }
}
