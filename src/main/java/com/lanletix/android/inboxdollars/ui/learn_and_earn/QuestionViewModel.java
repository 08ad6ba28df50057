/*
 * Drives answer submission for a question. submitAnswer sets loading and sends the question id,
 * the current answer and the answers to delete, together with the account token and sourceId,
 * through the primary service. When a LearnAndEarnQuestionAnswerEvent arrives on the Otto bus, the
 * handler clears loading and publishes the event's answer. Bus registration lasts from
 * construction until onCleared.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionAnswerEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class QuestionViewModel extends ViewModel {

    private int sourceId;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<LearnAndEarnQuestionAnswer> answer = new MutableLiveData<>();
    /**
     * Weak, so the activity can be collected while this model lives; get() then yields null, which
     * is passed to the service unchanged.
     */
    private WeakReference<BaseActivity> activityRef;

    private QuestionViewModel(BaseActivity activity, int sourceId) {
        activityRef = new WeakReference<>(activity);
        this.sourceId = sourceId;
        BusProvider.getInstance().register(this);
    }

    void submitAnswer(String questionId, String currentAnswer, List<String> deleteAnswers) {
        // postValue works from any thread; the true value reaches observers later on the main
        // thread.
        loading.postValue(true);
        ProviderModule.providePrimaryService().submitQuestionAnswer(sourceId,
                activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken(),
                questionId,
                currentAnswer,
                deleteAnswers);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onQuestionAnswered(LearnAndEarnQuestionAnswerEvent event) {
        loading.postValue(false);
        // There is no null check, so whatever getAnswer returns, null included, is posted to
        // observers.
        answer.postValue(event.getAnswer());
    }

    public MutableLiveData<LearnAndEarnQuestionAnswer> getAnswer() {
        return answer;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Ends event delivery so the bus no longer references this cleared model.
        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public static class QuestionViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int sourceId;

        QuestionViewModelFactory(BaseActivity context, int sourceId) {
            this.activityRef = new WeakReference<>(context);
            this.sourceId = sourceId;
        }

        /**
         * Always returns a new QuestionViewModel, whatever class is requested.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new QuestionViewModel(activityRef.get(), sourceId);
        }
    }
}
