/*
 * Carries whether a phone verification is required and the URL to use for it. It is filled by Gson
 * from is_verification_required and verification_url, or rebuilt from a Parcel. The Parcel
 * constructor and writeToParcel handle the boolean as one byte, then the URL string, and they must
 * stay in that order.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneVerificationStatus extends BaseModel implements Serializable, Parcelable {

    @SerializedName("is_verification_required")
    private boolean verificationRequired;

    /**
     * May be null when the key is absent; Parcel's writeString and readString carry null through
     * unchanged.
     */
    @SerializedName("verification_url")
    private String verificationUrl;


    public PhoneVerificationStatus() {
    }

    /**
     * Reads the flag byte first (any nonzero byte means true), then the URL, matching
     * writeToParcel.
     */
    public PhoneVerificationStatus(Parcel in) {
        verificationRequired = in.readByte() != 0;
        verificationUrl = in.readString();
    }

    public static final Creator<PhoneVerificationStatus> CREATOR = new Creator<PhoneVerificationStatus>() {
        @Override
        public PhoneVerificationStatus createFromParcel(Parcel in) {
            return new PhoneVerificationStatus(in);
        }

        @Override
        public PhoneVerificationStatus[] newArray(int size) {
            return new PhoneVerificationStatus[size];
        }
    };

    public String getVerificationUrl() {
        return verificationUrl;
    }

    public boolean isVerificationRequired() {
        return verificationRequired;
    }

    public void setVerificationRequired(boolean verificationRequired) {
        this.verificationRequired = verificationRequired;
    }

    public void setVerificationUrl(String verificationUrl) {
        this.verificationUrl = verificationUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is encoded as 1 for true and 0 for false.
        dest.writeByte((byte) (verificationRequired ? 1 : 0));
        dest.writeString(verificationUrl);
    }
}
