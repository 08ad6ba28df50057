/*
 * One answer's poll result, mapped by Gson from the answer, is_correct, percent and title keys. It
 * is Serializable only and has no parcel support.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnAndEarnPollStat implements Serializable {

    private static final long serialVersionUID = 1447379111111132678L;

    @SerializedName("answer")
    private String answer;
    /**
     * Kept as a string, not a boolean, so callers must compare its text.
     */
    @SerializedName("is_correct")
    private String isCorrect;
    /**
     * Stays 0.0 when the response has no "percent" key.
     */
    @SerializedName("percent")
    private double percent;
    @SerializedName("title")
    private String title;

    public String getAnswer() {
        return answer;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public double getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
