/*
 * Records the state of one ad request: an id, a position, three timestamps, whether it was
 * requested and filled, and an error text. Gson builds it from JSON, and it passes between Android
 * components as a Parcel or through Java serialization.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdRequestStatus implements Parcelable, Serializable {
    /**
     * The string fields start as empty strings rather than null when the no-argument constructor
     * is used.
     */
    private String id = "";
    private String position = "";
    private long timestamp;
    /**
     * Only the start and end stamps have snake_case JSON names; every other field uses its Java
     * name.
     */
    @SerializedName("timestamp_start")
    private long timestampStart;
    @SerializedName("timestamp_end")
    private long timestampEnd;
    private boolean requested;
    private boolean filled;
    private String error = "";

    public AdRequestStatus() {

    }

    /**
     * Reads the eight values in the exact order writeToParcel writes them, so any added field must
     * go into both methods at the same position.
     */
    protected AdRequestStatus(Parcel in) {
        id = in.readString();
        position = in.readString();
        timestamp = in.readLong();
        timestampStart = in.readLong();
        timestampEnd = in.readLong();
        // Each flag travels as one byte, and any nonzero byte reads back as true: 1 gives true and
        // 0 gives false.
        requested = in.readByte() != 0;
        filled = in.readByte() != 0;
        error = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(position);
        dest.writeLong(timestamp);
        dest.writeLong(timestampStart);
        dest.writeLong(timestampEnd);
        // Writes true as 1 and false as 0, the bytes the Parcel constructor turns back into the
        // flags.
        dest.writeByte((byte) (requested ? 1 : 0));
        dest.writeByte((byte) (filled ? 1 : 0));
        dest.writeString(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdRequestStatus> CREATOR = new Creator<AdRequestStatus>() {
        @Override
        public AdRequestStatus createFromParcel(Parcel in) {
            return new AdRequestStatus(in);
        }

        @Override
        public AdRequestStatus[] newArray(int size) {
            return new AdRequestStatus[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestampStart() {
        return timestampStart;
    }

    public void setTimestampStart(long timestampStart) {
        this.timestampStart = timestampStart;
    }

    public long getTimestampEnd() {
        return timestampEnd;
    }

    public void setTimestampEnd(long timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
