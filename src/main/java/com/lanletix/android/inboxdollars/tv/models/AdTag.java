package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One ad tag of a TV category (ad_tags_detailed): its position id and the ad tag URL.
 */
public class AdTag implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("tag")
    private String tag;

    public AdTag() {
    }

    protected AdTag(Parcel in) {
        id = in.readString();
        tag = in.readString();
    }

    public static final Creator<AdTag> CREATOR = new Creator<AdTag>() {
        @Override
        public AdTag createFromParcel(Parcel in) {
            return new AdTag(in);
        }

        @Override
        public AdTag[] newArray(int size) {
            return new AdTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tag);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
