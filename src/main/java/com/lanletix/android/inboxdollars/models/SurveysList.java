package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model to get surveys list to display
 *
 *
 */
public class SurveysList extends BaseModel {

    @SerializedName("spins_count")
    private String spinsCount;

    @SerializedName("pf_standard")
    private String pfStandard;

    @SerializedName("pf_playful")
    private String pfPlayful;

    private List<Survey> surveys = new ArrayList<>();

    public SurveysList(){
    }

    /**
     * Returns true when no survey has this id, or when a matching survey is complete. It returns
     * false only when the id is present and no copy of it is complete.
     */
    public boolean isSurveyAvailable(int surveyId){
        boolean isAvailable = false;
        boolean isComplete = false;
        boolean hasSurvey = false;

        for (Survey survey: surveys) {
            if (survey.getId() == surveyId){
                hasSurvey = true;
                if (survey.isComplete()){
                    isComplete = true;
                }
            }
        }

        if ((!hasSurvey) || isComplete){
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * setters for the Model
     */
    public void setPfPlayful(String pfPlayful) {
        this.pfPlayful = pfPlayful;
    }

    public void setPfStandard(String pfStandard) {
        this.pfStandard = pfStandard;
    }

    public void setSpinsCount(String spinsCount) {
        this.spinsCount = spinsCount;
    }

    public void setSurveys(List<Survey> surveys) {
        this.surveys = surveys;
    }

    /**
     * getters for the Model
     */
    public String getPfPlayful() {
        return pfPlayful;
    }

    public String getPfStandard() {
        return pfStandard;
    }

    /**
     * Uses the last survey of type TYPE_TELTELIN_PROFILE and returns "" if none exists. Its payout
     * text must be non-null and contain '$', because indexOf gives -1 otherwise and substring then
     * throws. For example, "Earn $0.50" gives "$0.50".
     */
    public String getTeltelinProfileAmount(){
        String profileAmount = "";
        for (Survey survey: surveys) {
            if (Survey.TYPE_TELTELIN_PROFILE.equals(survey.getType())){
                profileAmount = survey.getPayoutText().substring(survey.getPayoutText().indexOf('$'), survey.getPayoutText().length());
            }
        }
        return profileAmount;
    }

    public String getProfileAmount(){
        return getTeltelinProfileAmount();
    }

    public String getSpinsCount() {
        return spinsCount;
    }

    /**
     * Uses the same '$' cut as getTeltelinProfileAmount, and the last survey with a matching id
     * wins. Returns "" when no id matches.
     */
    public String getSurveyAmount(int id){
        String surveyAmount = "";
        for (Survey survey: surveys) {
            if (survey.getId() == id){
                surveyAmount = survey.getPayoutText().substring(survey.getPayoutText().indexOf('$'), survey.getPayoutText().length());
            }
        }
        return surveyAmount;
    }

    public List<Survey> getSurveys() {
        return surveys;
    }

    /**
     * Reads a stored preference rather than this response, and defaults to false when the flag is
     * unset.
     */
    public boolean isGpsCompleted() {
        return InboxDollarsApplication.appContext.getPreferences().getBoolean("isGPScompleted", false);
    }

    public boolean isGpsOffersComplete() {
        return isGpsCompleted();
    }

    /**
     * The survey list is new, so adding or removing items leaves the source list unchanged. The
     * Survey objects themselves are shared between the two lists.
     */
    public SurveysList(SurveysList surveysList){
        this.spinsCount = surveysList.getSpinsCount();
        this.pfStandard = surveysList.getPfStandard();
        this.pfPlayful = surveysList.getPfPlayful();
        this.surveys = new ArrayList<>(surveysList.getSurveys());
    }
}
