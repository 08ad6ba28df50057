/*
 * A poll question title plus its answer options, mapped from the PollQuestion and PollAnswer keys
 * and passed as a Parcelable. writeToParcel stores the title with writeValue, then a presence
 * byte, then the answer list when there is one. The parcel constructor reads them back in that
 * same order.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnAndEarnQuestion extends BaseModel implements Serializable, Parcelable {

    private static final long serialVersionUID = -3254945538813890000L;

    @SerializedName("PollAnswer")
    private List<LearnAndEarnPollAnswer> answers;

    @SerializedName("PollQuestion")
    private LearnAndEarnQuestionTitle question;

    public static final Creator<LearnAndEarnQuestion> CREATOR = new Creator<LearnAndEarnQuestion>() {
        @Override
        public LearnAndEarnQuestion createFromParcel(Parcel in) {
            return new LearnAndEarnQuestion(in);
        }

        @Override
        public LearnAndEarnQuestion[] newArray(int size) {
            return new LearnAndEarnQuestion[size];
        }
    };

    public LearnAndEarnQuestion() {
    }

    public LearnAndEarnQuestion(Parcel in) {
        // readValue needs LearnAndEarnQuestionTitle's class loader to rebuild the title. A title
        // written as null comes back null.
        question = (LearnAndEarnQuestionTitle) in.readValue(LearnAndEarnQuestionTitle.class.getClassLoader());
        // A byte of 1 means a list follows. A byte of 0 restores answers as null rather than
        // empty, so a null list and an empty list stay distinct after the round trip.
        if (in.readByte() == 0x01) {
            answers = new ArrayList<LearnAndEarnPollAnswer>();
            in.readList(answers, LearnAndEarnPollAnswer.class.getClassLoader());
        } else {
            answers = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LearnAndEarnPollAnswer> getAnswers() {
        return answers;
    }

    public LearnAndEarnQuestionTitle getQuestion() {
        return question;
    }

    public void setAnswers(List<LearnAndEarnPollAnswer> answers) {
        this.answers = answers;
    }

    public void setQuestion(LearnAndEarnQuestionTitle question) {
        this.question = question;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(question);
        // The presence byte lets a null list survive parceling, because the reader calls readList
        // only after seeing 1.
        if (answers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(answers);
        }
    }
}
