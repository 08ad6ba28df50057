/*
 * Models one in-store offer as Gson reads it from JSON, together with client-side flags such as
 * selection and clip state, and lets it travel between Android components as a Parcelable.
 * writeToParcel and the parcel constructor handle every field in one fixed order, while equality
 * and hashing look only at offerID. Nested RestrictToMerchant entries are Serializable, so the
 * whole list can be written into a parcel as one serializable value.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class InStoreOffer() : Serializable, Parcelable {
    @SerializedName("offerID")
    var offerID: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String? = ""

    @SerializedName("rectangleImageUrl")
    var rectangleImageUrl: String? = ""

    @SerializedName("line3")
    var line3: String? = ""

    @SerializedName("surveyUrl")
    var surveyUrl: String? = ""

    @SerializedName("uploadOfferID")
    var uploadOfferID: String = ""

    @SerializedName("shortErrorStr")
    var shortErrorStr: String? = ""

    @SerializedName("errorStr")
    var errorStr: String? = ""

    /**
     * Gson fills line1 from either "line1" or "offerTitle" in the incoming JSON.
     */
    @SerializedName(value = "line1", alternate = ["offerTitle"])
    var line1: String? = ""

    @SerializedName("line2")
    var line2: String? = ""

    @SerializedName("line4")
    var line4: String? = ""

    @SerializedName("line6")
    var line6: String? = ""

    @SerializedName("award")
    var award: String? = ""

    @SerializedName("expirationDate")
    var expirationDate: String? = ""

    @SerializedName("featured")
    var featured: Boolean = false

    @SerializedName("notManyLeft")
    var notManyLeft: Boolean = false

    @SerializedName("addedToList")
    var addedToList: Boolean = false

    @SerializedName("restrictedToMerchants")
    var restrictedToMerchants: Boolean = false

    @SerializedName("restrictToMerchants")
    var restrictToMerchants: List<RestrictToMerchant>? = null

    @SerializedName("receiptChallengeID")
    var receiptChallengeID: Long = 0

    @SerializedName("clippedInReceiptChallenge")
    var clippedInReceiptChallenge: Boolean = false

    @SerializedName("anyReceiptEligible")
    var anyReceiptEligible: Boolean = false

    @SerializedName("purchaseQuantity")
    var purchaseQuantity: Int = 0

    @SerializedName("eligibleMediums")
    var mediums: List<String>? = null

    @SerializedName("isIncentivized")
    var isIncentivized: Boolean = false

    /**
     * The fields from here on carry no SerializedName, but they are still written to and read from
     * parcels, so they survive being passed between components.
     */
    var isSelected: Boolean = false

    var offerStatus: Int = 0
    var isReviewAble: Boolean = false
    var isSurvey: Boolean = false
    var isClipped: Boolean = false
    var isMyOffer: Boolean = false
    var isLoyaltyOffer: Boolean = false  // Whether this is a Loyalty offer

    val awardAmount: Double
        get() = if (!award.isNullOrEmpty()) {
            award!!.replace("$", "").toDouble()
        } else 0.0

    /**
     * Turns "$1.5" into "1.5", then into "1.50", and returns "$ 1.50" with a space after the sign;
     * a null or empty award gives an empty string.
     */
    fun getFormattedAward(): String {
        return if (!award.isNullOrEmpty()) {
            val cleaned = award?.replace("$", "")?.trim() ?: ""
            // String.format with no locale uses the device default, so the decimal separator may
            // not be a dot.
            val formatted = String.format("%.2f", cleaned.toDouble())
            "$ $formatted"
        } else ""
    }

    /**
     * Two offers are equal whenever their offerID matches, even if every other field differs, so
     * sets and distinct() keep one offer per ID.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InStoreOffer) {
            return other.offerID == offerID
        }
        return false
    }
    /**
     * Hashes offerID alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return offerID.hashCode()
    }
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the parcel constructor field for field;
     * adding, removing or reordering a field on one side alone shifts every later value. Booleans
     * go out as the bytes 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerID)
        dest.writeString(imageUrl)
        dest.writeString(rectangleImageUrl)
        dest.writeString(line3)
        dest.writeString(surveyUrl)
        dest.writeString(uploadOfferID)
        dest.writeString(shortErrorStr)
        dest.writeString(errorStr)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(line4)
        dest.writeString(line6)
        dest.writeString(award)
        dest.writeString(expirationDate)
        dest.writeByte((if (featured) 1 else 0).toByte())
        dest.writeByte((if (notManyLeft) 1 else 0).toByte())
        dest.writeByte((if (addedToList) 1 else 0).toByte())
        dest.writeByte((if (restrictedToMerchants) 1 else 0).toByte())
        // Copies the list into an ArrayList so the written value is Serializable; a null list is
        // written as null.
        dest.writeSerializable(restrictToMerchants?.let { ArrayList(it) })
        dest.writeLong(receiptChallengeID)
        dest.writeByte((if (clippedInReceiptChallenge) 1 else 0).toByte())
        dest.writeByte((if (anyReceiptEligible) 1 else 0).toByte())
        dest.writeInt(purchaseQuantity)
        dest.writeStringList(mediums)
        dest.writeByte((if (isIncentivized) 1 else 0).toByte())
        dest.writeByte((if (isSelected) 1 else 0).toByte())
        dest.writeInt(offerStatus)
        dest.writeByte((if (isReviewAble) 1 else 0).toByte())
        dest.writeByte((if (isSurvey) 1 else 0).toByte())
        dest.writeByte((if (isClipped) 1 else 0).toByte())
        dest.writeByte((if (isMyOffer) 1 else 0).toByte())
        dest.writeByte((if (isLoyaltyOffer) 1 else 0).toByte())
    }

    /**
     * Android looks up a static field named CREATOR, which this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<InStoreOffer> {
        override fun createFromParcel(parcel: Parcel): InStoreOffer {
            return InStoreOffer(parcel)
        }
        override fun newArray(size: Int): Array<InStoreOffer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rebuilds an offer by reading values in exactly the order writeToParcel wrote them; any byte
     * other than 0 reads back as true.
     */
    constructor(parcel: Parcel) : this() {
        offerID = parcel.readString().toString()
        imageUrl = parcel.readString()
        rectangleImageUrl = parcel.readString()
        line3 = parcel.readString()
        surveyUrl = parcel.readString()
        uploadOfferID = parcel.readString().toString()
        shortErrorStr = parcel.readString()
        errorStr = parcel.readString()
        line1 = parcel.readString()
        line2 = parcel.readString()
        line4 = parcel.readString()
        line6 = parcel.readString()
        award = parcel.readString()
        expirationDate = parcel.readString()
        featured = parcel.readByte().toInt() != 0
        notManyLeft = parcel.readByte().toInt() != 0
        addedToList = parcel.readByte().toInt() != 0
        restrictedToMerchants = parcel.readByte().toInt() != 0
        // Reads back the serialized list; if the value is not an ArrayList the result is null, and
        // any element that is not a RestrictToMerchant is dropped.
        restrictToMerchants = (parcel.readSerializable() as? ArrayList<*>)?.filterIsInstance<RestrictToMerchant>()
        receiptChallengeID = parcel.readLong()
        clippedInReceiptChallenge = parcel.readByte().toInt() != 0
        anyReceiptEligible = parcel.readByte().toInt() != 0
        purchaseQuantity = parcel.readInt()
        // Pairs with writeStringList, so a list written as null reads back as null.
        mediums = parcel.createStringArrayList()
        isIncentivized = parcel.readByte().toInt() != 0
        isSelected = parcel.readByte().toInt() != 0
        offerStatus = parcel.readInt()
        isReviewAble = parcel.readByte().toInt() != 0
        isSurvey = parcel.readByte().toInt() != 0
        isClipped = parcel.readByte().toInt() != 0
        isMyOffer = parcel.readByte().toInt() != 0
        isLoyaltyOffer = parcel.readByte().toInt() != 0
    }

    /**
     * One merchant that an offer is limited to. Alternate names let Gson read the same data under
     * several JSON keys, such as "merchantID" for id. It is Serializable so the list can be
     * written into a parcel.
     */
    data class RestrictToMerchant(
        @SerializedName(value = "id", alternate = ["merchantID"])
        var id: Long = 0,

        @SerializedName(value = "name", alternate = ["merchantName"])
        var merchantName: String? = "",

        @SerializedName(value = "source_url", alternate = ["logoUrl", "logoImageUrl"])
        var logoUrl: String? = "",

        @SerializedName("orderStatus")
        var orderStatus: String? = "",

        @SerializedName("shopMerchantUrl")
        var shopMerchantUrl: String? = "",

        @SerializedName("shopMerchantID")
        var shopMerchantID: Int = 0,

        @SerializedName(value = "mediums", alternate = ["eligibleMediums"])
        var mediums: ArrayList<String>? = null,

        @SerializedName("loyaltyLinkingEnabled")
        var loyaltyLinkingEnabled: Boolean = false
    ) : Serializable
}
