/*
 * Holds the poll-results screen state. submitPoll sets loading and sends the chosen option, the
 * account token and sourceId through the primary service. When a LearnAndEarnPollStatEvent arrives
 * on the Otto bus, the handler clears loading and publishes the stats. The instance stays
 * registered on the bus from construction until onCleared, and is built through its nested factory
 * because the constructor is private.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStat;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStatList;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnPollStatEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class PollResultsViewModel extends ViewModel {

    private int sourceId;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<List<LearnAndEarnPollStat>> pollStats = new MutableLiveData<>();
    /**
     * Weak, so this view model, which outlives configuration changes, does not keep the activity
     * alive; get() returns null once the activity is collected, and that null is passed on as is.
     */
    private WeakReference<BaseActivity> activityRef;

    private PollResultsViewModel(BaseActivity activity, int sourceId) {
        activityRef = new WeakReference<>(activity);
        this.sourceId = sourceId;
        // Registration lets onLearnAndEarnStasEvent receive events, and it stays in force until
        // onCleared.
        BusProvider.getInstance().register(this);
    }

    void submitPoll(String activeQuestionId, String optionId) {
        // postValue rather than setValue lets this run on any thread; observers receive true later
        // on the main thread.
        loading.postValue(true);
        ProviderModule.providePrimaryService().submitPollAnswer(sourceId,
                activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken(),
                activeQuestionId,
                optionId);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onLearnAndEarnStasEvent(LearnAndEarnPollStatEvent event) {
        // Loading is cleared for every event, even one that carries no stats.
        loading.postValue(false);
        LearnAndEarnPollStatList pollStatList = event.getPollStatList();
        // A null list or null or empty stats leave pollStats unchanged, so observers keep the
        // previous stats.
        if (pollStatList != null) {
            if (pollStatList.getStats() != null && pollStatList.getStats().size() > 0) {
                pollStats.postValue(pollStatList.getStats());
            }
        }
    }

    public MutableLiveData<List<LearnAndEarnPollStat>> getPollStats() {
        return pollStats;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the bus would keep a reference to the cleared model and keep delivering
        // events to it.
        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public static class PollResultsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int sourceId;

        PollResultsViewModelFactory(BaseActivity context, int sourceId) {
            this.activityRef = new WeakReference<>(context);
            this.sourceId = sourceId;
        }

        /**
         * Ignores modelClass and always builds a PollResultsViewModel from the stored activity and
         * sourceId.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new PollResultsViewModel(activityRef.get(), sourceId);
        }
    }
}
