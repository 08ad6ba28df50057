/*
 * Loads poll statistics for one question and exposes them, along with a loading flag, as LiveData.
 * The constructor registers the instance on the Otto bus. loadPollStats raises the flag and asks
 * the primary service for the stats, and the result comes back as a LearnAndEarnPollStatEvent
 * handled by the subscriber method. onCleared unregisters from the bus, so a cleared model no
 * longer receives events. The nested factory carries the activity and channel index into the
 * constructor, because the model has no no-argument constructor.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStat;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStatList;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnPollStatEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;
import unnamed.AccountStore;

public class PollStatsViewModel extends ViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<LearnAndEarnPollStat>> pollStats = new MutableLiveData<>();

    /**
     * The model is held by a weak reference so it does not keep the activity alive; get() can
     * return null once the activity is collected.
     */
    public WeakReference<BaseActivity> activityRef;
    public int channelIndex;

    public PollStatsViewModel(BaseActivity activity, int channelIndex) {
        this.activityRef = new WeakReference<>(activity);
        this.channelIndex = channelIndex;
        BusProvider.getBus().register(this);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<LearnAndEarnPollStat>> getPollStats() {
        return pollStats;
    }

    public void loadPollStats(String pollId, String questionId) {
        // postValue lets this be called from any thread; observers see the value on the main
        // thread.
        loading.postValue(true);
        ProviderModule.providePrimaryService()
                .getLearnAndEarnPollStats(channelIndex, activityRef.get(),
                        ViewModelRegistry.get(AccountStore.class).getSession(), pollId, questionId);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onLearnAndEarnStasEvent(LearnAndEarnPollStatEvent event) {
        // The flag clears on every result event, even one carrying no stats.
        loading.postValue(false);

        LearnAndEarnPollStatList pollStatList = event.getPollStatList();
        // Null or empty lists are not posted, so observers keep their previous value. For example,
        // an event with zero stats sets loading to false and leaves pollStats unchanged. This is
        // what lets showStats read the first element.
        if (pollStatList != null && pollStatList.getPollStats() != null && pollStatList.getPollStats().size() > 0) {
            pollStats.postValue(pollStatList.getPollStats());
        }
    }

    public static class PollStatsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public WeakReference<BaseActivity> activityRef;
        public int channelIndex;

        public PollStatsViewModelFactory(BaseActivity activity, int channelIndex) {
            this.activityRef = new WeakReference<>(activity);
            this.channelIndex = channelIndex;
        }

        /**
         * modelClass is ignored and a PollStatsViewModel is always built. If the activity has been
         * collected by then, the new model's reference is empty.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new PollStatsViewModel(activityRef.get(), channelIndex);
        }
    }
}
