/*
 * Holds one offer, filled by Gson through the serialized names, by the long constructor from
 * explicit values, or from a Parcel. Display fields such as name, payoutFulltext, imageUrl and
 * offerUrl are built from raw ones, and refresh rebuilds several of them in place. The Parcel
 * constructor and writeToParcel share one field order, so a change must go to both.
 * toSecondHomeInfo copies the offer onto a SecondHomeInfoData.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService
import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AppConfig
import unnamed.BaseUrls

class Offer : BaseModel, Serializable, Parcelable {

    @SerializedName("id")
    var offerId: String? = ""
    @SerializedName("placementID")
    @JvmField
    var placementID: Long? = 0L
    @JvmField
    var name: String? = ""
    @JvmField
    var payout: String? = ""
    var description: String? = ""
    @SerializedName("goals")
    var goals: ArrayList<GoalsService>? = ArrayList()
    @SerializedName("header")
    @JvmField
    var header: String? = ""
    @SerializedName("copy")
    @JvmField
    var copy: String? = ""
    @SerializedName("disclaimer")
    @JvmField
    var disclaimer: String? = ""
    @SerializedName("link")
    @JvmField
    var link: String? = ""
    @SerializedName("thingsToKnow")
    @JvmField
    var thingsToKnow: List<String> = ArrayList()
    @SerializedName("payout_fulltext")
    @JvmField
    var payoutFulltext: String? = ""
    @SerializedName("image")
    var image: String? = ""
    /**
     * Evaluated during object construction, when image still holds its empty initial value, so
     * this gives the image base URL alone; refresh recomputes it once image is set.
     */
    @SerializedName("image_url")
    @JvmField
    var imageUrl: String? = if ((image ?: "").contains("http")) image ?: "" else BaseUrls.getImageBaseUrl() + (image ?: "")
    @SerializedName("image_url_large")
    var imageUrlLarge: String? = ""
    @SerializedName("offer_url")
    var offerUrl: String? = ""
    @SerializedName("qualification_detail")
    var qualificationDetail: String? = ""
    @SerializedName("credit_timing")
    var creditTiming: String? = ""
    @SerializedName("subheader")
    var subheader: String? = ""
    /**
     * Whole-number payout; the long constructor also copies it into payout as text.
     */
    @SerializedName("payoutAmount")
    @JvmField
    var payoutAmount = 0
    @SerializedName("is_pending")
    @JvmField
    var isPending = false
    /**
     * Not written to the Parcel, so an offer rebuilt from one has both flags at these defaults.
     */
    var isEnabled = true
    var isLinkOutOfApp = false

    /**
     * Reads fields in exactly the order writeToParcel writes them; goals, thingsToKnow, image,
     * subheader and the two flags are not carried and keep their initial values.
     */
    constructor(Parcel : Parcel){
        offerId = Parcel.readString()
        placementID = Parcel.readLong()
        name = Parcel.readString()
        payout = Parcel.readString()
        description = Parcel.readString()
        header = Parcel.readString()
        copy = Parcel.readString()
        disclaimer = Parcel.readString()
        link = Parcel.readString()
        payoutAmount = Parcel.readInt()
        payoutFulltext = Parcel.readString()
        imageUrl = Parcel.readString()
        imageUrlLarge = Parcel.readString()
        offerUrl = Parcel.readString()
        qualificationDetail = Parcel.readString()
        creditTiming = Parcel.readString()
        isPending = Parcel.readByte() != 0.toByte()
    }

    constructor(
        offerId: String?,
        placementID: Long?,
        imageUrl: String?,
        header: String,
        payoutAmount: Int,
        copy: String,
        link: String,
        disclaimer: String,
        thingsToKnow: List<String>,
        linkOutOfApp: Boolean,
        isSuccess: Boolean,
        isHomeOffer: Boolean,
        isValid: Boolean,
        goals: ArrayList<GoalsService>?
    ) : super() {
        this.offerId = offerId
        this.placementID = placementID
        name = header
        this.header = header
        // Kept in cents, so 250 gives "250".
        payout = payoutAmount.toString()
        this.payoutAmount = payoutAmount
        payoutFulltext = InboxDollarsApplication.instance.getString(R.string.btn_earn, payoutAmount.toString())
        this.copy = copy
        this.link = link
        this.disclaimer = disclaimer
        this.thingsToKnow = thingsToKnow
        description = subheader ?: ""
        qualificationDetail = disclaimer
        // A value containing http is kept whole; any other non-empty value, say a.png, becomes the
        // image base URL plus a.png; null or empty gives an empty string.
        this.imageUrl = if (imageUrl != null && !imageUrl.isEmpty())
            if (imageUrl.contains("http"))
                imageUrl
            else
                BaseUrls.getImageBaseUrl() + imageUrl
        else
            ""
        // Uses the raw imageUrl parameter, which shadows the property, so the large URL gets no
        // base-URL prefix; non-home offers get null.
        imageUrlLarge = if (isHomeOffer) imageUrl else null
        // A link such as /abc, without http, becomes the go endpoint plus /abc.
        offerUrl = if (link.contains("http")) link else AppConfig.getGoEndpoint() + link
        this.isLinkOutOfApp = linkOutOfApp
        this.isEnabled = isValid
        setSuccess(isSuccess)
        this.goals = goals
    }

    /**
     * Recomputes derived fields from header, payout, subheader and image, and returns this so the
     * call can be chained; description becomes null when subheader is null.
     */
    fun refresh(): Offer {
        name = header
        payoutFulltext = InboxDollarsApplication.instance.getString(R.string.btn_earn, payout)
        description = subheader
        imageUrl = if ((image ?: "").contains("http")) image ?: "" else BaseUrls.getImageBaseUrl() + (image ?: "")
        return this
    }

    fun toSecondHomeInfo() : SecondHomeInfoData {
        val secondHomeInfoData = SecondHomeInfoData()
        // Both ids take the same text of placementID, which reads null when placementID is null.
        secondHomeInfoData.id = placementID.toString()
        secondHomeInfoData.placementID = placementID.toString()
        secondHomeInfoData.imageUrl = if ((image ?: "").contains("http")) image ?: "" else BaseUrls.getImageBaseUrl() + (image ?: "")
        secondHomeInfoData.imageUrlDynamic = secondHomeInfoData.imageUrl
        secondHomeInfoData.imageSize = "large"
        secondHomeInfoData.type = "offer"
        secondHomeInfoData.title = header
        secondHomeInfoData.goals = goals
        // Payout is read as hundredths here: 250 becomes 2.5 before formatting, a missing payout
        // passes 0, and non-numeric text makes toFloat throw.
        secondHomeInfoData.payoutText =  InboxDollarsApplication.instance.getString(R.string.btn_earn,
            if (payout != null) payout!!.toFloat()/100 else 0)
        return secondHomeInfoData
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        // Requires placementID to be non-null; the !! throws otherwise.
        dest.writeLong(placementID!!)
        dest.writeString(name)
        dest.writeString(payout)
        dest.writeString(description)
        dest.writeString(header)
        dest.writeString(copy)
        dest.writeString(disclaimer)
        dest.writeString(link)
        dest.writeInt(payoutAmount)
        dest.writeString(payoutFulltext)
        dest.writeString(imageUrl)
        dest.writeString(imageUrlLarge)
        dest.writeString(offerUrl)
        dest.writeString(qualificationDetail)
        dest.writeString(creditTiming)
        // The Boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((if (isPending) 1 else 0).toByte())
    }

    companion object {
        /**
         * Must be a static field named CREATOR for the Android framework to rebuild Offer
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(source: Parcel): Offer {
                return Offer(source)
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }

        private const val serialVersionUID = -279651630403487478L
    }
}
