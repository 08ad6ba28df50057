/*
 * Models one question with its raw type string, its answer options and the chosen answers.
 * getQuestionType turns the type string into a QuestionType, and a UI flag records whether a
 * button is enabled.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable{


    private static final long serialVersionUID = 4108145254197822658L;
    private int id;
    private String question;
    private String type;

    /**
     * The serialized name matches the field name, so the JSON key stays "options" even if the
     * field is renamed.
     */
    @SerializedName("options")
    private List<QuestionAnswer> options;
    /**
     * Holds the chosen answers as strings; the constructor stores the given list reference without
     * copying it.
     */
    private List<String> answer;

    /**
     * Not set by the constructor, so it starts false; it is not transient, so Java serialization
     * saves it too.
     */
    private boolean isButtonEnabled;

    public Question(int id, String question, String type, List<QuestionAnswer> options, List<String> answer) {
        this.id = id;
        this.question = question;
        this.type = type;
        this.options = options;
        this.answer = answer;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public List<QuestionAnswer> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    // Falls back to TEXT when the type string matches no known question type
    public QuestionType getQuestionType() {
        // Constants are checked in declaration order and the first case-insensitive match wins; a
        // null type matches no constant, so it also returns TEXT.
        for (QuestionType qt : QuestionType.values())
            if (qt.getValue().equalsIgnoreCase(type))
                return qt;
        return QuestionType.TEXT;
    }

    public boolean isButtonEnabled() {
        return isButtonEnabled;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        isButtonEnabled = buttonEnabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptions(List<QuestionAnswer> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(String type) {
        this.type = type;
    }
}
