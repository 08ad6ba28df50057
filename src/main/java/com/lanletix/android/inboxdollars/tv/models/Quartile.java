/*
 * Holds four independent boolean flags, first through fourth, with getters and setters. It moves
 * between Android components as a Parcel or through Java serialization.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Quartile implements Parcelable, Serializable {
    private boolean first;
    private boolean second;
    private boolean third;
    private boolean fourth;

    /**
     * A new instance has all four flags false.
     */
    public Quartile() {
    }

    /**
     * Reads one byte per flag in the order first, second, third, fourth, matching writeToParcel; a
     * nonzero byte means true.
     */
    protected Quartile(Parcel in) {
        first = in.readByte() != 0;
        second = in.readByte() != 0;
        third = in.readByte() != 0;
        fourth = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false, so a Quartile with only second
        // and third set writes 0, 1, 1, 0.
        dest.writeByte((byte) (first ? 1 : 0));
        dest.writeByte((byte) (second ? 1 : 0));
        dest.writeByte((byte) (third ? 1 : 0));
        dest.writeByte((byte) (fourth ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Quartile> CREATOR = new Creator<Quartile>() {
        @Override
        public Quartile createFromParcel(Parcel in) {
            return new Quartile(in);
        }

        @Override
        public Quartile[] newArray(int size) {
            return new Quartile[size];
        }
    };

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isSecond() {
        return second;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

    public boolean isThird() {
        return third;
    }

    public void setThird(boolean third) {
        this.third = third;
    }

    public boolean isFourth() {
        return fourth;
    }

    public void setFourth(boolean fourth) {
        this.fourth = fourth;
    }
}
