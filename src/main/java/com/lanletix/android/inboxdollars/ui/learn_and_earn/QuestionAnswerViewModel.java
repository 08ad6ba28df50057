/*
 * Submits the chosen answers to a Learn and Earn question and exposes the server's reply and a
 * loading flag as LiveData. The instance registers on the Otto bus when constructed and
 * unregisters in onCleared. submitAnswer raises the loading flag and calls the primary service,
 * and the reply arrives as a LearnAndEarnQuestionAnswerEvent that clears the flag and publishes
 * the answer. The nested factory passes the activity and channel index into the constructor.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionAnswerEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;
import unnamed.AccountStore;

public class QuestionAnswerViewModel extends ViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<LearnAndEarnQuestionAnswer> answer = new MutableLiveData<>();

    /**
     * Weak, so the model does not keep the activity alive; get() may be null when the service call
     * is made.
     */
    public WeakReference<BaseActivity> activityRef;
    public int channelIndex;

    public QuestionAnswerViewModel(BaseActivity activity, int channelIndex) {
        this.activityRef = new WeakReference<>(activity);
        this.channelIndex = channelIndex;
        BusProvider.getBus().register(this);
    }

    public MutableLiveData<LearnAndEarnQuestionAnswer> getAnswer() {
        return answer;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * The session is read from AccountStore at call time, not when the model is created.
     */
    public void submitAnswer(String pollId, String questionId, List<String> answerIds) {
        loading.postValue(true);
        ProviderModule.providePrimaryService()
                .answerLearnAndEarnQuestion(channelIndex, activityRef.get(),
                        ViewModelRegistry.get(AccountStore.class).getSession(), pollId, questionId, answerIds);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onQuestionAnswered(LearnAndEarnQuestionAnswerEvent event) {
        // Unlike the poll stats model, the reply is posted without any check, so observers can
        // receive null.
        loading.postValue(false);

        LearnAndEarnQuestionAnswer questionAnswer = event.getQuestionAnswer();
        answer.postValue(questionAnswer);
    }

    public static class QuestionAnswerViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public WeakReference<BaseActivity> activityRef;
        public int channelIndex;

        public QuestionAnswerViewModelFactory(BaseActivity activity, int channelIndex) {
            this.activityRef = new WeakReference<>(activity);
            this.channelIndex = channelIndex;
        }

        /**
         * This always builds a QuestionAnswerViewModel whatever class is asked for, so the factory
         * suits only that class.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new QuestionAnswerViewModel(activityRef.get(), channelIndex);
        }
    }
}
