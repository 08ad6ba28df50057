/*
 * Result of answering a question: cash and sweeps amounts as strings plus an optional follow-up
 * object, mapped by Gson and passed as a Parcelable. The parcel order is followup, sweepsAmount,
 * cashAmount. This differs from the field declaration order, so both parcel methods must follow
 * the parcel order, not the field order.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnAndEarnQuestionAnswer extends BaseModel implements Serializable, Parcelable {

    private static final long serialVersionUID = 1447379333221132678L;
    @SerializedName("cash_amount")
    private String cashAmount;
    @SerializedName("followup")
    private LearnAndEarnQuestionFollowup followup;
    @SerializedName("sweeps_amount")
    private String sweepsAmount;

    public static final Creator<LearnAndEarnQuestionAnswer> CREATOR = new Creator<LearnAndEarnQuestionAnswer>() {
        @Override
        public LearnAndEarnQuestionAnswer createFromParcel(Parcel in) {
            return new LearnAndEarnQuestionAnswer(in);
        }

        @Override
        public LearnAndEarnQuestionAnswer[] newArray(int size) {
            return new LearnAndEarnQuestionAnswer[size];
        }
    };

    public LearnAndEarnQuestionAnswer() {
    }

    public LearnAndEarnQuestionAnswer(Parcel in) {
        // Reads back what writeValue stored, using LearnAndEarnQuestionFollowup's class loader. A
        // follow-up written as null returns null.
        followup = (LearnAndEarnQuestionFollowup) in.readValue(LearnAndEarnQuestionFollowup.class.getClassLoader());
        sweepsAmount = in.readString();
        cashAmount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public LearnAndEarnQuestionFollowup getFollowup() {
        return followup;
    }

    public String getSweepsAmount() {
        return sweepsAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setFollowup(LearnAndEarnQuestionFollowup followup) {
        this.followup = followup;
    }

    public void setSweepsAmount(String sweepsAmount) {
        this.sweepsAmount = sweepsAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the parcel constructor: followup, then sweeps, then cash. Swapping the two
        // writeString calls would swap the amounts on read without any error.
        dest.writeValue(followup);
        dest.writeString(sweepsAmount);
        dest.writeString(cashAmount);
    }
}
