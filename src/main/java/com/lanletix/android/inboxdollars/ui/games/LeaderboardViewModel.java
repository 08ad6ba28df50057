/*
 * Loads one game's leaderboard through the primary service and exposes the outcome as error,
 * loading and leaderboard LiveData. The model registers itself on the Otto bus when built and
 * unregisters in onCleared. loadData only starts the request; the answer arrives later as a
 * GameLeaderboardEvent, which clears loading and posts either an error message or the leaderboard.
 */
package com.lanletix.android.inboxdollars.ui.games;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.GameLeaderboard;
import com.lanletix.android.inboxdollars.networking.events.GameLeaderboardEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ArcadeGameCache;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.Logger;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class LeaderboardViewModel extends ViewModel {

    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<GameLeaderboard> leaderboard = new MutableLiveData<>();

    /**
     * Held weakly so a model that outlives its activity does not keep it in memory; get() may then
     * return null, and that null is passed on to the request.
     */
    private WeakReference<BaseActivity> activityRef;
    private int sourceId;

    /**
     * create ignores the requested class and always returns a LeaderboardViewModel, which it can
     * build because the nested factory may call the private constructor.
     */
    public static class LeaderboardViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int sourceId;

        LeaderboardViewModelFactory(BaseActivity activity, int sourceId) {
            this.activityRef = new WeakReference<>(activity);
            this.sourceId = sourceId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new LeaderboardViewModel(activityRef.get(), sourceId);
        }
    }

    private LeaderboardViewModel(BaseActivity activity, int sourceId) {
        this.activityRef = new WeakReference<>(activity);
        this.sourceId = sourceId;
        BusProvider.getBus().register(this);
    }

    void loadData(String gameId) {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        loading.postValue(true);
        final AnalyticsEventSink repository = ProviderModule.providePrimaryService();
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        repository.loadLeaderboard(sourceId, activityRef.get(), accountStore.getUrl(), gameId);
    }

    void trackPage(String step) {
        final InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        // The page path formats the leaderboard analytics string with the current game's title and
        // the tab name, so a current game must be cached.
        final String trackPath = application.getString(R.string.game_leaderboards_page_analytics,
                ArcadeGameCache.getInstance().getCurrentGame().getTitle(), step);
        application.logScreenView(trackPath);
        Logger.d("TRACK " + trackPath);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<GameLeaderboard> getLeaderboard() {
        return leaderboard;
    }

    @Subscribe
    public void onGameLeaderboardEvent(GameLeaderboardEvent event) {
        loading.postValue(false);

        GameLeaderboard leaderboard = event.getLeaderboard();
        if(leaderboard == null) {
            loading.postValue(false);
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if(!leaderboard.isSuccess()) {
            loading.postValue(false);
            errorMessage.postValue(leaderboard.getErrorMessage());
        } else {
            this.leaderboard.postValue(leaderboard);
        }
    }
}
