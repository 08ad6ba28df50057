package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for Offers
 * <p>
 * This class is <code>parcelable</code> so it can be used with <code>Bundles</code>
 */
@SuppressWarnings({"unused", "CanBeFinal"})
public class Offer extends BaseModel implements Serializable, Parcelable
{
    // Fixed stream ID for Java serialization. Changing it makes previously serialized Offer
    // instances fail to deserialize.
    private static final long serialVersionUID = -279651630403487478L;

    // Android finds this by reflection, so it must stay public, static and named CREATOR.
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>()
    {
        @Override
        public Offer createFromParcel(Parcel parcel)
        {
            return new Offer(parcel);
        }

        @Override
        public Offer[] newArray(int i)
        {
            // Returns an array of the requested size with every slot null.
            return new Offer[i];
        }
    };

    // Gson maps JSON keys through @SerializedName. Fields without it (name, payout, description,
    // enabled, linkOutOfApp) use the field name itself as the key.
    @SerializedName("offer_id")
    private String offerId;
    @SerializedName("listing_id")
    private String listingId;
    private String name;
    private String payout;
    private String description;
    @SerializedName("payout_fulltext")
    private String payoutFulltext;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("image_url_large")
    private String imageUrlLarge;
    @SerializedName("offer_url")
    private String offerUrl;
    @SerializedName("qualification_detail")
    private String qualificationDetail;
    @SerializedName("credit_timing")
    private String creditTiming;
    // False when the JSON has no is_pending key.
    @SerializedName("is_pending")
    private boolean isPending;
    // True unless JSON or setEnabled says otherwise. The field initializer also runs in the other
    // constructors.
    private boolean enabled = true;
    private boolean linkOutOfApp;


    /**
     * Returns the creditTiming of the <code>offer</code>
     *
     * @return creditTiming of the <code>offer</code>
     */
    public String getCreditTiming()
    {
        return creditTiming;
    }

    /**
     * Returns the description of the <code>offer</code>
     *
     * @return description of the <code>offer</code>
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Returns the imageUrl of the <code>offer</code>
     *
     * @return imageUrl of the <code>offer</code>
     */
    public String getImageUrl()
    {
        return imageUrl;
    }

    /**
     * Returns the imageUrlLarge of the <code>offer</code>
     *
     * @return imageUrlLarge of the <code>offer</code>
     */
    public String getImageUrlLarge()
    {
        return imageUrlLarge;
    }

    /**
     * Returns the listingId of the <code>offer</code>
     *
     * @return listingId of the <code>offer</code>
     */
    public String getListingId()
    {
        return listingId;
    }

    /**
     * Returns the offerId of the <code>offer</code>
     *
     * @return offerId of the <code>offer</code>
     */
    public String getOfferId()
    {
        return offerId;
    }

    /**
     * Returns the offerUrl of the <code>offer</code>
     *
     * @return offerUrl of the <code>offer</code>
     */
    public String getOfferUrl()
    {
        return offerUrl;
    }

    /**
     * Returns the payout of the <code>offer</code>
     *
     * @return payout of the <code>offer</code>
     */
    public String getPayout()
    {
        return payout;
    }

    /**
     * Returns the payoutFulltext of the <code>offer</code>
     *
     * @return payoutFulltext of the <code>offer</code>
     */
    public String getPayoutFulltext()
    {
        return payoutFulltext;
    }

    /**
     * Returns the qualificationDetail of the <code>offer</code>
     *
     * @return qualificationDetail of the <code>offer</code>
     */
    public String getQualificationDetail()
    {
        return qualificationDetail;
    }

    /**
     * Returns true if this <code>offer</code> is enabled
     *
     * @return true if this <code>offer</code> is enabled
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Returns the name of the <code>offer</code>
     *
     * @return name of the <code>offer</code>
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns true if the link in this <code>offer</code> should be opened outside the application
     *
     * @return true if the link in this <code>offer</code> should be opened outside the application
     */
    public boolean isLinkOutOfApp()
    {
        return linkOutOfApp;
    }

    /**
     * Sets the description of this <code>offer</code>
     *
     * @param description of this <code>offer</code> to be <code>set</code>
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Sets whether this <code>offer</code> is enabled
     *
     * @param enabled value to be <code>set</code> or otherwise
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Sets the imageUrl of this <code>offer</code>
     *
     * @param imageUrl of this <code>offer</code> to be <code>set</code>
     */
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets the imageUrlLarge of this <code>offer</code>
     *
     * @param imageUrlLarge of this <code>offer</code> to be <code>set</code>
     */
    public void setImageUrlLarge(String imageUrlLarge)
    {
        this.imageUrlLarge = imageUrlLarge;
    }

    /**
     * Sets whether the link in this <code>offer</code> should be opened outside the application
     *
     * @param linkOutOfApp value to be <code>set</code> or otherwise
     */
    public void setLinkOutOfApp(boolean linkOutOfApp)
    {
        this.linkOutOfApp = linkOutOfApp;
    }

    /**
     * Sets the listingId of this <code>offer</code>
     *
     * @param listingId of this <code>offer</code> to be <code>set</code>
     */
    public void setListingId(String listingId)
    {
        this.listingId = listingId;
    }

    /**
     * Sets the name of this <code>offer</code>
     *
     * @param name of this <code>offer</code> to be <code>set</code>
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Sets the offerId of this <code>offer</code>
     *
     * @param offerId of this <code>offer</code> to be <code>set</code>
     */
    public void setOfferId(String offerId)
    {
        this.offerId = offerId;
    }

    /**
     * Sets the offerUrl of this <code>offer</code>
     *
     * @param offerUrl of this <code>offer</code> to be <code>set</code>
     */
    public void setOfferUrl(String offerUrl)
    {
        this.offerUrl = offerUrl;
    }

    /**
     * Sets the payout of this <code>offer</code>
     *
     * @param payout of this <code>offer</code> to be <code>set</code>
     */
    public void setPayout(String payout)
    {
        this.payout = payout;
    }

    /**
     * Sets the payoutFulltext of this <code>offer</code>
     *
     * @param payoutFulltext of this <code>offer</code> to be <code>set</code>
     */
    public void setPayoutFulltext(String payoutFulltext)
    {
        this.payoutFulltext = payoutFulltext;
    }

    /**
     * Sets the qualificationDetail of this <code>offer</code>
     *
     * @param qualificationDetail of this <code>offer</code> to be <code>set</code>
     */
    public void setQualificationDetail(String qualificationDetail)
    {
        this.qualificationDetail = qualificationDetail;
    }

    public boolean isPending()
    {
        return isPending;
    }

    public void setPending(boolean pending)
    {
        isPending = pending;
    }

    public Offer()
    {
    }

    // Leaves imageUrlLarge null, enabled true and linkOutOfApp false.
    public Offer(String offerId, String listingId, String name, String payout, String description, String imageUrl, String payoutFulltext, String offerUrl, String qualificationDetail, String creditTiming, boolean isPending)
    {
        this.offerId = offerId;
        this.listingId = listingId;
        this.payoutFulltext = payoutFulltext;
        this.name = name;
        this.payout = payout;
        this.description = description;
        this.imageUrl = imageUrl;
        this.offerUrl = offerUrl;
        this.qualificationDetail = qualificationDetail;
        this.creditTiming = creditTiming;
        this.isPending = isPending;
    }

    // Parcels carry no field names. These reads must follow writeToParcel in exactly the same
    // order and types, or every value after a mismatch lands in the wrong field.
    public Offer(Parcel in)
    {
        offerId = in.readString();
        listingId = in.readString();
        name = in.readString();
        payout = in.readString();
        description = in.readString();
        payoutFulltext = in.readString();
        imageUrl = in.readString();
        imageUrlLarge = in.readString();
        offerUrl = in.readString();
        qualificationDetail = in.readString();
        creditTiming = in.readString();
        // Any non-zero byte reads back as true.
        isPending = in.readByte() != 0;
        enabled = in.readByte() != 0;
        linkOutOfApp = in.readByte() != 0;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so there are no special contents flags.
        return 0;
    }

    // The write order must mirror Offer(Parcel). The flags argument is not used.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(offerId);
        parcel.writeString(listingId);
        parcel.writeString(name);
        parcel.writeString(payout);
        parcel.writeString(description);
        parcel.writeString(payoutFulltext);
        parcel.writeString(imageUrl);
        parcel.writeString(imageUrlLarge);
        parcel.writeString(offerUrl);
        parcel.writeString(qualificationDetail);
        parcel.writeString(creditTiming);
        // The boolean is stored as one byte, 1 or 0.
        parcel.writeByte((byte) (isPending ? 1 : 0));
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeByte((byte) (linkOutOfApp ? 1 : 0));
    }
}
