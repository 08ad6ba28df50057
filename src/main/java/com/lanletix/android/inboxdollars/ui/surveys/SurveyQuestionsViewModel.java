/*
 * Drives the survey question screen through requests whose replies arrive on the shared bus.
 * submitLocation records the chosen location and requests both the profile and the survey detail.
 * The replies are handled separately: onProfileEvent stores the country code, and onQuestionsEvent
 * prepares and posts the questions or an error. saveAnswer submits one answer tagged with the
 * recorded location, and onSaveAnswersEvent posts whether it succeeded. surveyLocation is the
 * shared state: it is written by submitLocation and read by saveAnswer and onSurveysLoaded, which
 * stores details of the matching survey in application preferences.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveysList;
import com.lanletix.android.inboxdollars.networking.events.GetQuestionsEvent;
import com.lanletix.android.inboxdollars.networking.events.PostAnswersEvent;
import com.lanletix.android.inboxdollars.networking.events.ProfileEvent;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.ProviderModule;
import unnamed.SurveyUtils;
import unnamed.ViewModelRegistry;

public class SurveyQuestionsViewModel extends ViewModel {

    public static final int MAX_QUESTIONS = 30;
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<Question>> questions = new MutableLiveData<>();
    public MutableLiveData<Boolean> answersSaved = new MutableLiveData<>();
    /**
     * Null until submitLocation runs; its value is used both as the location id sent with answers
     * and as the survey id looked up in onSurveysLoaded.
     */
    public MutableLiveData<Integer> surveyLocation = new MutableLiveData<>();
    public MutableLiveData<Boolean> bonusAvailable = new MutableLiveData<>();
    public WeakReference<BaseActivity> activityRef;
    public int placement;

    public SurveyQuestionsViewModel(BaseActivity context, int placement) {
        this.activityRef = new WeakReference<>(context);
        this.placement = placement;
        BusProvider.getInstance().register(this);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getBonusAvailable() {
        return bonusAvailable;
    }

    /**
     * Choice questions get their button enabled and their saved option ids marked selected. Every
     * other question has its options replaced by one selected QuestionAnswer with id 0, holding
     * the first saved answer or "". For example, a text answer ["blue","red"] becomes a single
     * option (0, "blue", true). The list is changed in place and returned.
     */
    public List<Question> prepareQuestions(List<Question> questions) {
        for (Question question : questions) {
            if (question.getQuestionType() == QuestionType.SINGLE_CHOICE || question.getQuestionType() == QuestionType.MULTI_CHOICE) {
                // Enabled for every choice question, whether or not an answer has been saved.
                question.setButtonEnabled(true);
                if (question.getAnswer() != null && question.getAnswer().size() > 0) {
                    for (String option : question.getAnswer()) {
                        for (QuestionAnswer answer : question.getOptions()) {
                            if (answer.getId() == Integer.parseInt(option)) {
                                answer.setSelected(true);
                            }
                        }
                    }
                }
                // Skips the single-option rewrite below, which would otherwise replace the choice
                // options.
                continue;
            }

            List<QuestionAnswer> answer = new ArrayList<>();
            if (question.getAnswer() != null && question.getAnswer().size() > 0) {
                answer.add(new QuestionAnswer(0, question.getAnswer().get(0), true));
            } else {
                answer.add(new QuestionAnswer(0, "", true));
            }
            question.setOptions(answer);
        }
        return questions;
    }

    public MutableLiveData<List<Question>> getQuestions() {
        return questions;
    }

    public MutableLiveData<Boolean> getAnswersSaved() {
        return answersSaved;
    }

    public MutableLiveData<Integer> getSurveyLocation() {
        return surveyLocation;
    }

    public void submitLocation(int answer) {
        loading.postValue(true);
        // postValue sets the value later on the main thread, so a getValue call in saveAnswer or
        // onSurveysLoaded before then still sees the previous location.
        surveyLocation.postValue(answer);
        // Two requests go out back to back, and several handlers clear loading, so the first reply
        // to arrive turns loading off while the other may still be pending.
        ProviderModule.providePrimaryService().loadProfile(placement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
        ProviderModule.providePrimaryService().openSurveyDetail(placement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), answer, true);
    }

    public void loadQuestions() {
        loading.postValue(true);
        // loading stays true until one of the bus handlers posts false.
        ProviderModule.providePrimaryService().sendAppUpdateStatus(placement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), false);
    }

    public void saveAnswer(Question question, String answer) {
        loading.postValue(true);
        Integer locationValue = surveyLocation.getValue();
        // Stays null when no location has been submitted; otherwise the location is sent as a
        // decimal string, e.g. 42 becomes "42".
        String locationID = null;
        if (locationValue != null) {
            locationID = Integer.toString(locationValue);
        }
        ProviderModule.providePrimaryService().submitSurveyAnswer(placement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), question, answer, locationID);
    }

    public void trackEvent(String eventName) {
        InboxDollarsApplication.instance.logScreenView(eventName);
        Logger.log("TRACK " + eventName);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onProfileEvent(ProfileEvent event) {
        // loading is cleared even when the response is null.
        loading.postValue(false);
        // Like the other handlers, this one skips a null response.
        if (event.getResponse() != null) {
            // The country code goes into application-wide preferences, not the activity's.
            InboxDollarsApplication.instance.getPreferences().edit().putString("pref_key_user_country_code", event.getResponse().getCountry()).apply();
        }
    }

    @Subscribe
    public void onQuestionsEvent(GetQuestionsEvent event) {
        loading.postValue(false);
        if (event.getResponse() != null && event.getResponse().isPlutoSwitch()) {
            bonusAvailable.postValue(true);
        }
        if (event.getResponse() != null) {
            // A successful response with a null question list goes to the error branch and posts
            // the response's own error message.
            if (event.getResponse().isSuccess() && event.getResponse().getQuestions() != null) {
                questions.postValue(prepareQuestions(event.getResponse().getQuestions()));
            } else {
                errorMessage.postValue(event.getResponse().getErrorMessage());
            }
        } else {
            errorMessage.postValue(InboxDollarsApplication.instance.getString(R.string.server_error));
        }
    }

    @Subscribe
    public void onSaveAnswersEvent(PostAnswersEvent event) {
        loading.postValue(false);
        if (event.getResponse() != null && event.getResponse().isPlutoSwitch()) {
            bonusAvailable.postValue(true);
        }
        Bundle bundle = new Bundle();
        if (event.getResponse() != null) {
            // A failed save posts false with no error message; only a null response posts the
            // server error string.
            answersSaved.postValue(event.getResponse().isSuccess());
        } else {
            errorMessage.postValue(activityRef.get().getString(R.string.server_error));
        }
    }

    @Subscribe
    public void onSurveysLoaded(SurveysEvent e) {
        // Update saved survey prefs
        SurveysList l = e.getSurveysList();
        Integer surveyID = surveyLocation.getValue();
        if (l != null && surveyID != null) {
            // Looks up the survey whose id equals the recorded location; nothing is written unless
            // both the list and that id are present and a match is found.
            Survey selectedSurvey = SurveyUtils.findSurveyById(l, surveyID);
            if (selectedSurvey != null) {
                SharedPreferences surveyPrefs = InboxDollarsApplication.instance.getPreferences();
                // Each key is written through its own editor and apply(); SURVEY_LOCATION_ID is
                // the key SurveyOffersViewModel.loadOffers reads to choose its location.
                surveyPrefs.edit().putInt("SURVEY_LOCATION_ID", selectedSurvey.getFinishLocationId()).apply();
                surveyPrefs.edit().putString("SURVEY_NAME", selectedSurvey.getName()).apply();
                surveyPrefs.edit().putString("SURVEY_EARNING_AMOUNT", selectedSurvey.getEarningAmount()).apply();
            }
        }
    }

    public static class SurveyQuestionsFactory extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int placement;

        public SurveyQuestionsFactory(BaseActivity context, int placement) {
            this.activityRef = new WeakReference<>(context);
            this.placement = placement;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and builds a SurveyQuestionsViewModel from the stored activity
            // and placement.
            return (T) new SurveyQuestionsViewModel(activityRef.get(), placement);
        }
    }
}
