/*
 * Holds the question list for a survey preview. loadQuestions sets loading and asks the primary
 * service for a survey's detail. The reply comes back on the shared event bus as a
 * GetQuestionsEvent. Its handler clears loading, marks saved answers on each question and posts
 * the list to questions. The instance is registered on the bus from construction until onCleared,
 * so any GetQuestionsEvent posted in that span reaches it. The nested factory carries the activity
 * and placement into the constructor.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;
import com.lanletix.android.inboxdollars.networking.events.GetQuestionsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class QuestionPreviewViewModel extends ViewModel {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<Question>> questions = new MutableLiveData<>();
    /**
     * Held weakly so the view model does not keep the activity alive; get() returns null once the
     * activity is collected, and that null is handed on to the service unchanged.
     */
    public WeakReference<BaseActivity> activityRef;
    public int placement;

    public QuestionPreviewViewModel(BaseActivity context, int placement) {
        this.activityRef = new WeakReference<>(context);
        this.placement = placement;
        // Registration here is paired with the unregister in onCleared; without that pair the bus
        // would keep delivering events to a cleared instance.
        BusProvider.getInstance().register(this);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<Question>> getQuestions() {
        return questions;
    }

    /*
     * This method prepares the questions for the UI, preparing the answers if they are present.
     */
    private List<Question> prepareQuestions(List<Question> mQuestionsList) {
        for (Question question : mQuestionsList) {
            // For choice questions each saved answer string is parsed as an option id, and every
            // option with that id is flagged selected. For example, answers ["3","7"] against
            // options 3, 5 and 7 select 3 and 7. A non-numeric answer makes parseInt throw
            // NumberFormatException, which escapes the event handler.
            if (question.getQuestionType() == QuestionType.SINGLE_CHOICE || question.getQuestionType() == QuestionType.MULTI_CHOICE) {
                if (question.getAnswer() != null && question.getAnswer().size() > 0) {
                    for (String option : question.getAnswer()) {
                        for (QuestionAnswer answer : question.getOptions()) {
                            if (answer.getId() == Integer.parseInt(option)) {
                                answer.setSelected(true);
                            }
                        }
                    }
                }
            } else {
                // Any other question type keeps at most one answer: the first saved one, or ""
                // when there is none, so the UI can read element 0. For example, ["a","b"] becomes
                // ["a"].
                List<String> answer = new ArrayList<>();
                if (question.getAnswer() != null && question.getAnswer().size() > 0) {
                    answer.add(question.getAnswer().get(0));
                } else {
                    answer.add("");
                }
                question.setAnswer(answer);
            }
        }
        // The questions are changed in place, and the same list instance is returned.
        return mQuestionsList;
    }

    public void loadQuestions(int id) {
        loading.postValue(true);
        // No result is returned here; the questions arrive later through onGetQuestionsEvent.
        ProviderModule.providePrimaryService().openSurveyDetail(placement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), id, true);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onGetQuestionsEvent(GetQuestionsEvent event) {
        // Loading is cleared before preparation, so it is already false if prepareQuestions
        // throws.
        loading.postValue(false);
        // Expects a non-null response that carries a non-null question list.
        List<Question> finalList = prepareQuestions(event.getResponse().getQuestions());
        questions.postValue(finalList);
    }

    public static class QuestionPreviewFactory extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int placement;

        public QuestionPreviewFactory(BaseActivity context, int placement) {
            this.activityRef = new WeakReference<>(context);
            this.placement = placement;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a QuestionPreviewViewModel is built every time, so the
            // unchecked cast only holds when that class is requested.
            return (T) new QuestionPreviewViewModel(activityRef.get(), placement);
        }
    }
}
