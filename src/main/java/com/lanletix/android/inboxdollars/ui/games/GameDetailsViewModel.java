/*
 * Holds the display data for one arcade game and exposes it as LiveData to GameDetailsFragment.
 * The private constructor posts the ad page id, the game URL, the description and the stored
 * clicked_arcade flag once each, and observers receive these values on the main thread after they
 * attach. The plain getters read straight from the game. The nested Factory is the only way to
 * construct the model, and it supplies the game.
 */
package com.lanletix.android.inboxdollars.ui.games;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ArcadeGame;

import unnamed.Logger;

public class GameDetailsViewModel extends ViewModel {

    private static final String BASE_URL = "https://rewards.example";
    private static final String PAGE_ID = "YOUR_AERSERV_PLACEMENT_ID";

    private MutableLiveData<String> urlData = new MutableLiveData<>();
    private MutableLiveData<String> pageIdData = new MutableLiveData<>();
    private MutableLiveData<String> descriptionData = new MutableLiveData<>();
    private MutableLiveData<Boolean> clickedArcadeData = new MutableLiveData<>();
    private ArcadeGame game;

    private GameDetailsViewModel(ArcadeGame game) {
        this.game = game;
        pageIdData.postValue(PAGE_ID);
        // postValue delivers the value asynchronously on the main thread. A null URL is posted as
        // it is, and loadGameUrl then skips loading.
        urlData.postValue(game.getUrl());
        descriptionData.postValue(game.getDescription());
        clickedArcadeData.postValue(InboxDollarsApplication.getInstance().getSharedPreferences()
                .getBoolean("clicked_arcade", false));
    }

    MutableLiveData<String> getUrlData() {
        return urlData;
    }

    MutableLiveData<String> getPageIdData() {
        return pageIdData;
    }

    MutableLiveData<String> getDescriptionData() {
        return descriptionData;
    }

    /**
     * Returns the game's video ad location id, which the fragment uses as the interstitial
     * placement; getInterstitialAdId returns the game's video ad id, which is used only for
     * tracking.
     */
    String getVideoAdId() {
        return game.getVideoAdLocationId();
    }

    String getInterstitialAdId() {
        return game.getVideoAdId();
    }

    String getTitle() {
        return game.getTitle();
    }

    String getGameId() {
        return game.getOfferId();
    }

    MutableLiveData<Boolean> getClickedArcadeData() {
        return clickedArcadeData;
    }

    void trackPageView() {
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        // The analytics page name comes from a string resource formatted with the game title.
        String pageUrl = application.getString(R.string.game_details_page_analytics,
                game.getTitle());
        application.logScreenView(pageUrl);
        Logger.d("TRACK " + pageUrl);
    }

    /**
     * Factory class for instantiation of
     * {@link GameDetailsViewModel}.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private ArcadeGame game;

        Factory(ArcadeGame game) {
            this.game = game;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // ViewModelProviders calls this only when no model exists yet for the fragment, so a
            // model kept across recreation keeps the game it was first given.
            return (T)new GameDetailsViewModel(game);
        }
    }
}
