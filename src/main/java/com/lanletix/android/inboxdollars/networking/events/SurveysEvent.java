/*
 * Wraps one SurveysList set by the constructor and exposes it through getSurveysList; there is no
 * setter, so the reference stays as built.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.SurveysList;

/**
 * Event, holding information about surveys data.
 */

public class SurveysEvent {

    private SurveysList surveysList;

    public SurveysEvent(SurveysList surveysList) {
        this.surveysList = surveysList;
    }

    public SurveysList getSurveysList() {
        return surveysList;
    }
}
