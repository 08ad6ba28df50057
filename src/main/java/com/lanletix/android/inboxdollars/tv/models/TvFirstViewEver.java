/*
 * Holds the first-ever-view incentive (amount, completion flag, video URL and preview image) read
 * by Gson and carried inside TvCategoriesList, which parcels it through writeValue and readValue.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

public class TvFirstViewEver extends BaseModel implements Parcelable {

    @SerializedName("incent_amount")
    private String incentAmount;

    @SerializedName("is_complete")
    private boolean isComplete;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("prvw_img")
    private String videoPreviewImage;

    public String getIncentAmount() {
        return incentAmount;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPreviewImage() {
        return videoPreviewImage;
    }

    /**
     * The read order here (video URL, preview image, amount, flag) differs from the field
     * declarations but must match writeToParcel exactly.
     */
    protected TvFirstViewEver(Parcel in) {
        videoUrl = in.readString();
        videoPreviewImage = in.readString();
        incentAmount = in.readString();
        // The completion flag is one byte, and any non-zero value reads back as true.
        isComplete = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoPreviewImage);
        dest.writeString(incentAmount);
        dest.writeByte((byte) (isComplete ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances, including through the readValue call in
     * TvCategoriesList.
     */
    public static final Parcelable.Creator<TvFirstViewEver> CREATOR = new Parcelable.Creator<TvFirstViewEver>() {
        @Override
        public TvFirstViewEver createFromParcel(Parcel in) {
            return new TvFirstViewEver(in);
        }

        @Override
        public TvFirstViewEver[] newArray(int size) {
            return new TvFirstViewEver[size];
        }
    };
}
