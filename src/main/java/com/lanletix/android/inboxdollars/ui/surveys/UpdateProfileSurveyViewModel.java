/*
 * Loads one page of profile questions, normalises the stored answers and publishes the list with a
 * loading flag. loadPage raises loading and requests the page with the account token. The
 * GetQuestionsEvent handler clears loading, runs prepareOptions over the returned questions and
 * posts them. Any registered subscriber to GetQuestionsEvent also receives the same events, since
 * the bus delivers by event type. Bus registration runs from construction until onCleared.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;
import com.lanletix.android.inboxdollars.networking.events.GetQuestionsEvent;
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

public class UpdateProfileSurveyViewModel extends ViewModel {
    private WeakReference<BaseActivity> activityRef;
    /**
     * Passed unchanged with each page request.
     */
    private int requestId;

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<List<Question>> questions = new MutableLiveData<>();

    private UpdateProfileSurveyViewModel(BaseActivity activity, int requestId){
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        // Needed for onGetQuestionsEvent to receive replies; onCleared removes it.
        BusProvider.getInstance().register(this);
    }

    void loadPage(int pageNumber){
        loading.postValue(true);
        // Sends true as the last argument, as SurveysQuestionsViewModel.loadPage does.
        ProviderModule.providePrimaryService().requestQuestionsPage(requestId, activityRef.get(),ViewModelRegistry.get(AccountStore.class).getToken(), pageNumber, true);
    }

    @Subscribe
    public void onGetQuestionsEvent(GetQuestionsEvent event){
        loading.postValue(false);
        // Reads the questions directly from the response, with no success, null or session-expiry
        // branches like those in SurveysQuestionsViewModel.
        List<Question> qs = prepareOptions(event.getQuestionsResponse().getQuestions());
        questions.postValue(qs);
    }

    /**
     * Changes each question in place and returns the same list. For a non-choice question, the
     * answers list is replaced by a one-element list holding the first stored answer, or "" when
     * there is none; for example, ["7", "8"] becomes ["7"]. Unlike SurveysQuestionsViewModel, it
     * sets no options and no choice flag here.
     */
    private List<Question> prepareOptions(List<Question> input){
        for(Question question : input) {
            if(question.getType() != QuestionType.SINGLE_CHOICE && question.getType() != QuestionType.MULTI_CHOICE){
                List<String> answers = new ArrayList<>();
                if(question.getAnswers() != null && question.getAnswers().size() > 0) {
                    answers.add(question.getAnswers().get(0));
                } else {
                    answers.add("");
                }
                question.setAnswers(answers);
            } else {
                if(question.getAnswers() != null && question.getAnswers().size() > 0) {
                    // Each stored answer is parsed as an int and compared with every option id;
                    // matching options are marked selected, and answers that match no id change
                    // nothing.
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

    @Override
    public void onCleared() {
        super.onCleared();

        // Stops bus delivery once the view model is cleared.
        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<Question>> getQuestions() {
        return questions;
    }

    public static class UpdateProfileSurveyViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;

        UpdateProfileSurveyViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Returns this view model regardless of modelClass, using the activity held when
            // create runs.
            return (T) new UpdateProfileSurveyViewModel(activityRef.get(), requestId);
        }
    }
}
