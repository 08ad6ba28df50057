package com.lanletix.android.inboxdollars.models;

/**
 * This model holds a wrapper around a {@link Survey} or a {@link ChecklistWrapper}
 *
 */
public class SurveyWrapper {

    private Survey survey;
    private ChecklistWrapper checklist;

    public SurveyWrapper(Survey survey) {
        this.survey = survey;
    }

    public SurveyWrapper(ChecklistWrapper checklistWrapper) {
        this.checklist = checklistWrapper;
    }

    public ChecklistWrapper getChecklist() {
        return checklist;
    }

    public Survey getSurvey() {
        return survey;
    }
}
