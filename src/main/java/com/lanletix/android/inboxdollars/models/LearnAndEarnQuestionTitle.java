/*
 * Question header fields, all held as strings, mapped by Gson and passed as a Parcelable. The two
 * constants are the pollQuestionTypeId values for single and multiple choice. A caller tells the
 * question kind by comparing pollQuestionTypeId with them as strings.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnAndEarnQuestionTitle implements Serializable, Parcelable {

    private static final long serialVersionUID = 4508145250000012658L;

    /**
     * Compared as text: "1" means single choice and "2" means multiple choice. Any other type id
     * matches neither constant.
     */
    public static final String QUESTION_TYPE_SINGLE_CHOICE = "1";
    public static final String QUESTION_TYPE_MULTIPLE_CHOICE = "2";

    @SerializedName("id")
    private String id;
    /**
     * Kept as a string rather than a boolean, so its value must be read as text.
     */
    @SerializedName("is_active")
    private String isActive;
    @SerializedName("poll_id")
    private String pollId;
    @SerializedName("poll_question_type_id")
    private String pollQuestionTypeId;
    @SerializedName("title")
    private String title;

    public static final Creator<LearnAndEarnQuestionTitle> CREATOR = new Creator<LearnAndEarnQuestionTitle>() {
        @Override
        public LearnAndEarnQuestionTitle createFromParcel(Parcel in) {
            return new LearnAndEarnQuestionTitle(in);
        }

        @Override
        public LearnAndEarnQuestionTitle[] newArray(int size) {
            return new LearnAndEarnQuestionTitle[size];
        }
    };

    public LearnAndEarnQuestionTitle() {
    }

    /**
     * Reads id, isActive, pollId, pollQuestionTypeId and title in the order writeToParcel writes
     * them. Each may be null, since readString and writeString carry nulls.
     */
    public LearnAndEarnQuestionTitle(Parcel in) {
        id = in.readString();
        isActive = in.readString();
        pollId = in.readString();
        pollQuestionTypeId = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getPollId() {
        return pollId;
    }

    public String getPollQuestionTypeId() {
        return pollQuestionTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public void setPollQuestionTypeId(String pollQuestionTypeId) {
        this.pollQuestionTypeId = pollQuestionTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the parcel constructor, or
        // every later string shifts into the wrong field.
        dest.writeString(id);
        dest.writeString(isActive);
        dest.writeString(pollId);
        dest.writeString(pollQuestionTypeId);
        dest.writeString(title);
    }
}
