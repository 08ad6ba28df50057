/*
 * One answer option of a poll question. Gson fills it, with poll_question_id mapped explicitly and
 * id and name matched by field name. It can be passed between Android components as Serializable
 * or as a Parcelable. The parcel constructor and writeToParcel must handle the fields in the same
 * order.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnAndEarnPollAnswer implements Serializable, Parcelable {

    private static final long serialVersionUID = 4508145254191112658L;

    private String id;
    private String name;

    @SerializedName("poll_question_id")
    private String pollQuestionId;
    /**
     * Holds the local selection state. It travels in a parcel as a single byte.
     */
    private boolean isSelected;

    public static final Creator<LearnAndEarnPollAnswer> CREATOR = new Creator<LearnAndEarnPollAnswer>() {
        @Override
        public LearnAndEarnPollAnswer createFromParcel(Parcel in) {
            return new LearnAndEarnPollAnswer(in);
        }

        @Override
        public LearnAndEarnPollAnswer[] newArray(int size) {
            return new LearnAndEarnPollAnswer[size];
        }
    };

    public LearnAndEarnPollAnswer() {
    }

    /**
     * Reads id, name, pollQuestionId and then the selection byte, the same order writeToParcel
     * writes them. Reordering either side would put strings into the wrong fields. Any nonzero
     * byte counts as selected.
     */
    public LearnAndEarnPollAnswer(Parcel in) {
        id = in.readString();
        name = in.readString();
        pollQuestionId = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPollQuestionId() {
        return pollQuestionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPollQuestionId(String pollQuestionId) {
        this.pollQuestionId = pollQuestionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(pollQuestionId);
        // Writes 1 for selected and 0 otherwise, which the "!= 0" check on read turns back into
        // the boolean.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
