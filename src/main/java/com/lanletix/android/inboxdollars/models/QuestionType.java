package com.lanletix.android.inboxdollars.models;

/**
 * The kinds of profile-survey questions, matched case-insensitively against a question's type.
 */
public enum QuestionType {
    SINGLE_CHOICE("single"),
    MULTI_CHOICE("multiple"),
    PERSONALIZE("personalize"),
    PROFILE("profile"),
    TEXT("text");

    private final String value;

    QuestionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
