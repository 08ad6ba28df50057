/*
 * Holds the single notification id that Gson reads from the "notification_id" key. It carries that
 * id between Android components as a Parcelable or through Java serialization. The parcel form is
 * one string, which writeToParcel writes and the Parcel constructor, called by CREATOR, reads
 * back.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sense360NotificationData extends BaseModel implements Serializable, Parcelable {

    @SerializedName("notification_id")
    private String notificationId;

    public Sense360NotificationData() {
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Any field added later must be written here and read in the Parcel constructor in the
        // same order.
        out.writeString(notificationId);
    }

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates the array and leaves each slot null.
     */
    public static final Parcelable.Creator<Sense360NotificationData> CREATOR
            = new Parcelable.Creator<Sense360NotificationData>() {
        public Sense360NotificationData createFromParcel(Parcel in) {
            return new Sense360NotificationData(in);
        }

        public Sense360NotificationData[] newArray(int size) {
            return new Sense360NotificationData[size];
        }
    };

    public Sense360NotificationData(Parcel in) {
        notificationId = in.readString();
    }
}
