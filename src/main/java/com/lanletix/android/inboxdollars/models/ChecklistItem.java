/*
 * One checklist task: a label, a sequence number and the completion value as the reply's string.
 * It is parcelled as string, int, string and read back in that order.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChecklistItem extends BaseModel implements Serializable, Parcelable {
    public static final String ITEM_COMPLETED_TRUE = "1";
    public static final String ITEM_COMPLETED_FALSE = "0";

    private String item;

    /**
     * Has no SerializedName annotation, so it binds to a JSON key named sequence and stays 0 when
     * that key is missing.
     */
    private int sequence;

    @SerializedName("item_complete")
    private String itemCompleted;

    public ChecklistItem() {
    }

    public String getItem() {
        return item;
    }

    public String getItemCompleted() {
        return itemCompleted;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Only an exact "0" counts as not done. So "1" gives true, "0" gives false, and a null or
     * unexpected value such as "yes" also gives true.
     */
    public boolean isCompleted() {
        return !ITEM_COMPLETED_FALSE.equals(itemCompleted);
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItemCompleted(String itemCompleted) {
        this.itemCompleted = itemCompleted;
    }

    /* Parcelable implementation */

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(item);
        out.writeInt(sequence);
        out.writeString(itemCompleted);
    }

    public static final Parcelable.Creator<ChecklistItem> CREATOR = new Parcelable.Creator<ChecklistItem>() {
        public ChecklistItem createFromParcel(Parcel in) {
            return new ChecklistItem(in);
        }

        public ChecklistItem[] newArray(int size) {
            return new ChecklistItem[size];
        }
    };

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public ChecklistItem(Parcel in) {
        item = in.readString();
        sequence = in.readInt();
        itemCompleted = in.readString();
    }
}
