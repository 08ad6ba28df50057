/*
 * Fetches profile questions, all at once or by page, posts single answers, and publishes the
 * results for the question screen. Each request method raises loading and calls the primary
 * service with the stored account token. The replies come back as bus events. Question replies are
 * normalised by prepareOptions before they are posted. Answer replies become a success flag. A
 * profile reply stores the user's country code. Bus registration lasts from construction until
 * onCleared.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;
import com.lanletix.android.inboxdollars.networking.events.GetQuestionsEvent;
import com.lanletix.android.inboxdollars.networking.events.PostAnswersEvent;
import com.lanletix.android.inboxdollars.networking.events.ProfileEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BusProvider;
import unnamed.Logger;

public class SurveysQuestionsViewModel extends ViewModel{
    /**
     * A weak reference, so the activity can be collected; get() is read at each request.
     */
    private WeakReference<BaseActivity> activityRef;
    private int requestId;

    private MutableLiveData<Boolean> completed = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<List<Question>> questions = new MutableLiveData<>();
    private MutableLiveData<Boolean> answersSaved = new MutableLiveData<>();

    static final int DEFAULT_PAGE_SIZE = 30;

    private SurveysQuestionsViewModel(BaseActivity activity, int requestId){
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        // Required for the @Subscribe handlers below to receive ProfileEvent, GetQuestionsEvent
        // and PostAnswersEvent.
        BusProvider.getInstance().register(this);
    }

    void loadQuestions(){
        loading.postValue(true);
        // Passes false as the last argument, where loadPage passes true.
        ProviderModule.providePrimaryService().requestQuestions(requestId, activityRef.get(),ViewModelRegistry.get(AccountStore.class).getToken(),false);
    }

    void loadPage(int pageNumber){
        loading.postValue(true);
        // The page number is forwarded as given, with no range check here.
        ProviderModule.providePrimaryService().requestQuestionsPage(requestId, activityRef.get(),ViewModelRegistry.get(AccountStore.class).getToken(), pageNumber, true);
    }

    void saveAnswer(Question question, String answer){
        loading.postValue(true);
        ProviderModule.providePrimaryService().postAnswer(requestId, activityRef.get(),ViewModelRegistry.get(AccountStore.class).getToken(), question, answer);
    }

    @Subscribe
    public void onProfileEvent(ProfileEvent event){
        loading.postValue(false);
        // Writes to the application's preferences, not the activity's, so it works without the
        // activity.
        InboxDollarsApplication.getInstance().getPreferences().edit().putString("pref_key_user_country_code", event.getProfile().getCountry()).apply();
    }

    @Subscribe
    public void onQuestionsEvent(GetQuestionsEvent event){
        loading.postValue(false);

        // Expiry sets completed but does not return, so the branches below still decide between
        // questions and error.
        if(event.getQuestionsResponse() != null && event.getQuestionsResponse().isSessionExpired()){
            completed.postValue(true);
        }

        if(event.getQuestionsResponse() != null){
            // A successful reply with a null question list also falls through to the error branch,
            // which posts the server's message.
            if(event.getQuestionsResponse().isSuccess() && event.getQuestionsResponse().getQuestions() != null ) {
                questions.postValue(prepareOptions(event.getQuestionsResponse().getQuestions()));
            } else {
                errorMessage.postValue(event.getQuestionsResponse().getMessage());
            }
        } else {
            // Uses the application context for the string, so this path does not touch the
            // activity reference.
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        }
    }

    @Subscribe
    public void onSaveAnswersEvent(PostAnswersEvent event){
        loading.postValue(false);

        if(event.getAnswersResponse() != null && event.getAnswersResponse().isSessionExpired()){
            completed.postValue(true);
        }

        Bundle bundle = new Bundle();

        if(event.getAnswersResponse() != null){
            // The success flag is posted even when it is false, and no error message goes with it,
            // so observers must treat false as a failed save.
            answersSaved.postValue(event.getAnswersResponse().isSuccess());
        }else {
            errorMessage.postValue(activityRef.get().getString(R.string.server_error));
        }
    }

    /**
     * Changes each question in place and returns the same list. Non-choice questions get one
     * option built from 0, the first stored answer (or "" when there is none) and true. For
     * example, answers ["42", "x"] give the option (0, "42", true). Choice questions are flagged
     * as choice, and every option whose id equals a stored answer parsed as an int is marked
     * selected. For example, answers ["3", "5"] select options 3 and 5.
     */
    private List<Question> prepareOptions(List<Question> input){
        for(Question question : input) {
            if(question.getType() != QuestionType.SINGLE_CHOICE && question.getType() != QuestionType.MULTI_CHOICE){
                List<QuestionAnswer> options = new ArrayList<>();
                if(question.getAnswers() != null && question.getAnswers().size() > 0) {
                    options.add(new QuestionAnswer(0, question.getAnswers().get(0), true));
                } else {
                    options.add(new QuestionAnswer(0, "", true));
                }
                question.setOptions(options);
            } else {
                question.setChoiceQuestion(true);
                if(question.getAnswers() != null && question.getAnswers().size() > 0) {
                    // Each stored answer is checked against every option, so an answer matching no
                    // option id selects nothing, and a repeated answer only sets selected again.
                    for(String answerId : question.getAnswers()) {
                        for(QuestionAnswer answer : question.getOptions()) {
                            if(answer.getId() == Integer.parseInt(answerId)) {
                                answer.setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        return input;
    }

    void trackEvent(String event){
        InboxDollarsApplication.getInstance().trackEvent(event);
        Logger.d("TRACK " + event);
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Ends bus delivery; without it the bus would keep calling the handlers after the screen
        // is gone.
        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<Boolean> getAnswersSaved() {
        return answersSaved;
    }

    public MutableLiveData<List<Question>> getQuestions() {
        return questions;
    }

    public MutableLiveData<Boolean> getCompleted() {
        return completed;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public static class SurveysQuestionsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;

        SurveysQuestionsViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always returns this view model, built with the activity as it
            // stands at creation time.
            return (T) new SurveysQuestionsViewModel(activityRef.get(), requestId);
        }
    }
}
