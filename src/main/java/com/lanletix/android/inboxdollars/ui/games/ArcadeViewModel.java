/*
 * Fetches the arcade game list and exposes the outcome as LiveData streams for ArcadeFragment. The
 * model is built through ArcadeViewModelFactory with an activity and a list id; it registers on
 * the event bus at once and posts a tutorial trigger if one is due, and onCleared unregisters it.
 * requestGames posts loading true and asks the primary service for the list. The reply arrives as
 * a GamesListEvent, which onGamesListEvent turns into loading, error, bonus and game updates.
 * Updates go through postValue, which delivers on the main thread whatever thread the event
 * arrives on.
 */
package com.lanletix.android.inboxdollars.ui.games;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ArcadeGame;
import com.lanletix.android.inboxdollars.models.ArcadeGamesList;
import com.lanletix.android.inboxdollars.networking.events.GamesListEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;
import unnamed.AppUtils;
import unnamed.TutorialPrefs;
import unnamed.PreferencesHelper;

public class ArcadeViewModel extends ViewModel {

    private MutableLiveData<Boolean> gamesReady;
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<List<ArcadeGame>> games;
    private MutableLiveData<Boolean> bonusActive;
    private MutableLiveData<Integer> tutorialTrigger;

    private int listId;
    /**
     * Held weakly so the model does not keep the activity alive; get() returns null once the
     * activity has been collected, and requestGames passes along whatever it returns.
     */
    private WeakReference<BaseActivity> activityRef;

    private ArcadeViewModel(BaseActivity baseActivity, int listId) {
        this.gamesReady = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.games = new MutableLiveData<>();
        this.bonusActive = new MutableLiveData<>();
        this.tutorialTrigger = new MutableLiveData<>();

        this.activityRef = new WeakReference<>(baseActivity);
        this.listId = listId;

        // Registration pairs with the unregister in onCleared; the bus delivers GamesListEvent
        // only to registered objects.
        BusProvider.getEventBus().register(this);

        // Runs in the constructor, so the trigger is already set when the fragment first observes
        // it.
        checkTutorialDue();
    }

    void requestGames() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().fetchGames(listId,
                activityRef.get(),
                ViewModelRegistry
                        .get(AccountStore.class)
                        .getDefaultRequest());
    }

    //check data record for required tutorial dialog and post the trigger if necessary
    private void checkTutorialDue() {
        InboxDollarsApplication app = InboxDollarsApplication.getInstance();
        String currentConfig = AppUtils.getConfigValue();
        // Posts trigger 7 when tutorial list 7 does not hold the member's config value yet.
        if (!PreferencesHelper.containsString(TutorialPrefs.getTutorialList(7, app.getSharedPreferences()), currentConfig)) {
            tutorialTrigger.postValue(7);
        }
    }

    void clearTutorialTrigger() {
        // The fragment's tutorial observer ignores null, so the dialog is not shown again for this
        // model.
        tutorialTrigger.postValue(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getEventBus().unregister(this);
    }

    public MutableLiveData<Boolean> getGamesReady() {
        return gamesReady;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<ArcadeGame>> getGames() {
        return games;
    }

    public MutableLiveData<Boolean> getBonusActive() {
        return bonusActive;
    }

    public MutableLiveData<Integer> getTutorialTrigger() {
        return tutorialTrigger;
    }

    @Subscribe
    public void onGamesListEvent(GamesListEvent event) {
        // Loading ends before the branches run, whatever the outcome.
        loading.postValue(false);
        ArcadeGamesList gamesList = event.getGamesList();
        // The branches are checked in order: a ready list posts only gamesReady and no games, a
        // null list posts the server_error text, and a failed list posts its own message. For
        // example, a list that is non-null, not ready, successful and for a first-time player
        // posts bonusActive true and then the games.
        if (gamesList != null && gamesList.isGamesReady()) {
            gamesReady.postValue(true);
        } else if (gamesList == null) {
            loading.postValue(false);
            errorMessage.postValue(InboxDollarsApplication
                    .getInstance()
                    .getString(R.string.server_error));
        } else if (!gamesList.isSuccess()) {
            loading.postValue(false);
            errorMessage.postValue(gamesList.getErrorMessage());
        } else {
            bonusActive.postValue(event.getGamesList().isFirstTimePlayer());
            games.postValue(gamesList.getGames());
        }
    }

    public static class ArcadeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int listId;

        ArcadeViewModelFactory(BaseActivity baseActivity, int listId) {
            this.activityRef = new WeakReference<>(baseActivity);
            this.listId = listId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Returns a new ArcadeViewModel whatever modelClass is asked for; the activity is read
            // from the weak reference at this moment, so it may be null if the activity is gone.
            return (T) new ArcadeViewModel(activityRef.get(), listId);
        }
    }
}
