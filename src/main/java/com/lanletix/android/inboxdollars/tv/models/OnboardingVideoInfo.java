/*
 * Carries two strings, a video URL and a preview image reference, filled by Gson from the
 * "video_url" and "prvw_img" keys and passed between Android components as a Parcel.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

public class OnboardingVideoInfo extends BaseModel implements Parcelable {

    /**
     * There are no setters, so the values come only from JSON or from a Parcel.
     */
    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("prvw_img")
    private String videoPreviewImage;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPreviewImage() {
        return videoPreviewImage;
    }

    /**
     * These Parcel methods read and write only the two strings here, nothing of BaseModel.
     */
    protected OnboardingVideoInfo(Parcel in) {
        videoUrl = in.readString();
        videoPreviewImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoPreviewImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnboardingVideoInfo> CREATOR = new Creator<OnboardingVideoInfo>() {
        @Override
        public OnboardingVideoInfo createFromParcel(Parcel in) {
            return new OnboardingVideoInfo(in);
        }

        @Override
        public OnboardingVideoInfo[] newArray(int size) {
            return new OnboardingVideoInfo[size];
        }
    };
}
