/*
 * Models one pending earning. It is filled by Gson from snake_case keys or by the six-argument
 * constructor, and it can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same seven values in the same order: label, amount, the
 * multistep byte, qualification, timing, the isNew byte and the isPending byte. Each boolean
 * travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingEarning implements Serializable, Parcelable {

    private static final long serialVersionUID = -6167812800000001090L;

    private String label;
    /**
     * The amount is kept as the text received and is never parsed to a number here.
     */
    private String amount;

    @SerializedName("is_multistep_offer")
    private boolean isMultistepOffer;
    private String qualification;
    private String timing;
    @SerializedName("is_new")
    private boolean isNew;
    /** Still waiting to be credited; an entry the server sends without the key counts as pending. */
    @SerializedName("is_pending")
    private boolean isPending = true;

    public PendingEarning() {
    }

    /**
     * This constructor takes no isPending argument, so the field keeps its initial value of true.
     */
    public PendingEarning(String label, String amount, boolean isMultistepOffer, String qualification, String timing, boolean isNew) {
        this.label = label;
        this.amount = amount;
        this.isMultistepOffer = isMultistepOffer;
        this.qualification = qualification;
        this.timing = timing;
        this.isNew = isNew;
    }

    /**
     * The read order must mirror writeToParcel exactly; moving one read would shift every later
     * value into the wrong field, for example putting qualification text into amount.
     */
    public PendingEarning(Parcel in) {
        label = in.readString();
        amount = in.readString();
        isMultistepOffer = in.readByte() != 0;
        qualification = in.readString();
        timing = in.readString();
        isNew = in.readByte() != 0;
        isPending = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<PendingEarning> CREATOR = new Creator<PendingEarning>() {
        @Override
        public PendingEarning createFromParcel(Parcel in) {
            return new PendingEarning(in);
        }

        @Override
        public PendingEarning[] newArray(int size) {
            return new PendingEarning[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public String getQualification() {
        return qualification;
    }

    public String getTiming() {
        return timing;
    }

    public boolean isMultistepOffer() {
        return isMultistepOffer;
    }

    /**
     * No setter exists for isPending; it changes only through Gson, a Parcel, or its initial
     * value.
     */
    public boolean isPending() {
        return isPending;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMultistepOffer(boolean multistepOffer) {
        isMultistepOffer = multistepOffer;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(amount);
        dest.writeByte((byte) (isMultistepOffer ? 1 : 0));
        dest.writeString(qualification);
        dest.writeString(timing);
        dest.writeByte((byte) (isNew ? 1 : 0));
        // This is written last, so the Parcel constructor reads it last.
        dest.writeByte((byte) (isPending ? 1 : 0));
    }
}
