/*
 * Extends Offer with a direct ad code and an overlay description, both read from JSON by their
 * snake_case keys. Both are kept through Parcel round trips on top of the fields Offer itself
 * parcels.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.Offer;

public class DirectAdEndCard extends Offer implements Parcelable {

    @SerializedName("direct_ad_code")
    private String directAdCode;
    @SerializedName("overlay_desc")
    private String overlayDescription;

    public String getOverlayDescription() {
        return overlayDescription;
    }

    public void setOverlayDescription(String overlayDescription) {
        this.overlayDescription = overlayDescription;
    }

    /**
     * Offer reads its part of the Parcel first, and the two fields here then follow in the order
     * writeToParcel appends them.
     */
    protected DirectAdEndCard(Parcel in) {
        super(in);
        directAdCode = in.readString();
        overlayDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so the Parcel constructor, which calls super(in) before its
        // own reads, finds the Offer data at the front.
        super.writeToParcel(dest, flags);
        dest.writeString(directAdCode);
        dest.writeString(overlayDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDirectAdCode() {
        return directAdCode;
    }

    public void setDirectAdCode(String directAdCode) {
        this.directAdCode = directAdCode;
    }

    public static final Creator<DirectAdEndCard> CREATOR = new Creator<DirectAdEndCard>() {
        @Override
        public DirectAdEndCard createFromParcel(Parcel in) {
            return new DirectAdEndCard(in);
        }

        @Override
        public DirectAdEndCard[] newArray(int size) {
            return new DirectAdEndCard[size];
        }
    };
}
