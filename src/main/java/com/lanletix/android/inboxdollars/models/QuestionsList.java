/*
 * Wraps the list of questions as a Serializable model.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionsList extends BaseModel implements Serializable{

    private static final long serialVersionUID = -3254945538813894716L;
    /**
     * Starts as an empty list, so getQuestions does not return null unless setQuestions is given
     * null.
     */
    private List<Question> questions = new ArrayList<>();

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
