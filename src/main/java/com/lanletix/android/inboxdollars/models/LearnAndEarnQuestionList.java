/*
 * A set of questions with an AlreadyDoneToday flag, mapped by Gson and parceled. The parcel holds
 * a presence byte, then the list when present, then one byte for the flag. The parcel constructor
 * reads that same sequence.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnAndEarnQuestionList extends BaseModel implements Serializable, Parcelable {

    private static final long serialVersionUID = -3254945538800000000L;

    @SerializedName("questions")
    private List<LearnAndEarnQuestion> questions;

    /**
     * Stays false when the response has no AlreadyDoneToday key.
     */
    @SerializedName("AlreadyDoneToday")
    private boolean isDone;

    public static final Creator<LearnAndEarnQuestionList> CREATOR = new Creator<LearnAndEarnQuestionList>() {
        @Override
        public LearnAndEarnQuestionList createFromParcel(Parcel in) {
            return new LearnAndEarnQuestionList(in);
        }

        @Override
        public LearnAndEarnQuestionList[] newArray(int size) {
            return new LearnAndEarnQuestionList[size];
        }
    };

    public LearnAndEarnQuestionList() {
    }

    public LearnAndEarnQuestionList(Parcel in) {
        // A byte of 0 means the list was null when written, so questions is restored as null. An
        // empty list arrives as 1 followed by no items.
        if (in.readByte() == 0x01) {
            questions = new ArrayList<LearnAndEarnQuestion>();
            in.readList(questions, LearnAndEarnQuestion.class.getClassLoader());
        } else {
            questions = null;
        }
        // The flag byte follows the list, so it can be read only after the list has been consumed.
        isDone = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LearnAndEarnQuestion> getQuestions() {
        return questions;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setQuestions(List<LearnAndEarnQuestion> questions) {
        this.questions = questions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (questions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(questions);
        }
        dest.writeByte((byte) (isDone ? 0x01 : 0x00));
    }
}
