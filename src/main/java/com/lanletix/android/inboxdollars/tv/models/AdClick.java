/*
 * Holds one ad click record with a waterfall string, an id and a numeric timestamp. Gson reads it
 * from JSON, and it passes between Android components as a Parcel or through Java serialization.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdClick implements Parcelable, Serializable {

    @SerializedName("waterfall")
    private String waterfall;
    /**
     * The JSON keys "Id" and "Timestamp" are capitalized, unlike "waterfall"; Gson matches names
     * exactly, so a lowercase key would leave the field unset.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Timestamp")
    private long timestamp;

    public AdClick() {

    }

    /**
     * Reads in the same order writeToParcel writes: waterfall, id, timestamp. Changing one order
     * without the other mixes up the fields.
     */
    protected AdClick(Parcel in) {
        waterfall = in.readString();
        id = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(waterfall);
        dest.writeString(id);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdClick> CREATOR = new Creator<AdClick>() {
        @Override
        public AdClick createFromParcel(Parcel in) {
            return new AdClick(in);
        }

        @Override
        public AdClick[] newArray(int size) {
            return new AdClick[size];
        }
    };

    public String getWaterfall() {
        return waterfall;
    }

    public void setWaterfall(String waterfall) {
        this.waterfall = waterfall;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
