/*
 * Carries the int id of a completed survey; the id is fixed at construction and read back through
 * getSurveyId.
 */
package com.lanletix.android.inboxdollars.networking.events;

/**
 * Event for after survey completion.
 */

public class SurveyCompletedEvent {

    private int surveyId;

    public SurveyCompletedEvent(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyId() {
        return surveyId;
    }
}
