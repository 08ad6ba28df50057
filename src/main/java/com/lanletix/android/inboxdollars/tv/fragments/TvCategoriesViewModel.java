package com.lanletix.android.inboxdollars.tv.fragments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.OffersEvent;
import com.lanletix.android.inboxdollars.networking.events.TvCategoriesEvent;
import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BusProvider;

/**
 * Class that provides view model for handling all retrieving data from server
 */

public class TvCategoriesViewModel extends ViewModel {

    /**
     * Held weakly, so get() returns null once the activity is collected.
     */
    private WeakReference<BaseActivity> activityRef;

    static final int PAGE_SIZE = 30;

    private int listType;

    /**
     * Set with setValue while the other streams use postValue; see the handler below for the
     * ordering this gives.
     */
    private MutableLiveData<TvCategoriesList> categoriesData = new MutableLiveData<>();

    private MutableLiveData<Boolean> newCategoriesFlag = new MutableLiveData<>();

    private MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private MutableLiveData<String> suppressedMessage = new MutableLiveData<>();

    private MutableLiveData<Integer> categoryCount = new MutableLiveData<>();

    private MutableLiveData<Boolean> promoVisible = new MutableLiveData<>();

    private MutableLiveData<Boolean> promoEnabled = new MutableLiveData<>();

    private MutableLiveData<String> surveyUrl = new MutableLiveData<>();

    private MutableLiveData<String> surveyTitle = new MutableLiveData<>();

    /**
     * Set once the offers have come and the categories are reloaded, so that reload asks for no
     * more offers. loadCategories clears it.
     */
    private boolean offersLoaded;

    /**
     * Constructor that handles action for weak reference and event bus registration
     * @param activityRef activity kept through a weak reference
     * @param tabType screen type used for the requests
     */
    private TvCategoriesViewModel(BaseActivity activityRef, int tabType) {
        // Registered on the bus here and unregistered in onCleared; both event handlers depend on
        // this.
        this.activityRef = new WeakReference<>(activityRef);
        listType = tabType;
        BusProvider.getBus().register(this);
    }

    /**
     * Function that retrieving categories from server
     */
    void loadCategories() {
        // Cleared by either event handler when the response arrives.
        loading.postValue(true);
        offersLoaded = false;
        ProviderModule.providePrimaryService()
                .loadTvCategories(listType, activityRef.get(), ViewModelRegistry
                        .get(AccountStore.class).getSessionId());
    }

    /**
     * Function that requests additional data from server
     */
    void loadMore() {
        loading.postValue(true);
        ProviderModule.providePrimaryService()
                .loadOffers(listType, activityRef.get(), ViewModelRegistry
                        .get(AccountStore.class).getSessionId(), PAGE_SIZE, 0, 277, true);
    }

    /**
     * Listener for offers event class
     * @param event event object with list of all TV offers
     */
    @Subscribe
    public void onOffersEvent(OffersEvent event) {
        loading.postValue(false);
        SharedPreferences preferences = InboxDollarsApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        // The offers are stored as JSON under "tvOffers" before categories are reloaded.
        String tvOffers = gson.toJson(event.getOffers());
        preferences.edit().putString("tvOffers", tvOffers).apply();
        offersLoaded = true;
        ProviderModule.providePrimaryService().reloadTvCategories(listType, (Context) activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSessionId());
    }

    /**
     * Listener for TV categories event
     * @param event event object with all data from server
     */
    @Subscribe
    public void onTvCategoriesEvent(TvCategoriesEvent event) {
        loading.postValue(false);

        // Posted only when true and never reset to false here.
        if (event.getTvCategoriesList() != null && event.getTvCategoriesList().hasNewCategories()) {
            newCategoriesFlag.postValue(true);
        }

        if (event.getTvCategoriesList() == null) {
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
            return;
        }

        // A suppressed result posts only the message; no categories, count or loadMore follow.
        if (event.getTvCategoriesList().isSuppressed()) {
            String message;

            if (!TextUtils.isEmpty(event.getTvCategoriesList().getSuppressedMsg())) {
                message = event.getTvCategoriesList().getSuppressedMsg();
            } else {
                message = InboxDollarsApplication.getInstance().getString(R.string.tv_default_suppressed_message);
            }

            suppressedMessage.postValue(message);
        } else {

            // Three error paths: null categories, an empty list, and an unsuccessful response with
            // the server's message.
            if (event.getTvCategoriesList().getCategories() != null) {
                if (event.getTvCategoriesList().getCategories().size() > 0) {
                    loading.postValue(false);

                    // setValue requires the main thread. It delivers at once, while the count
                    // below is posted, so onCategoriesLoaded fills the list before refreshAdapter
                    // runs.
                    categoriesData.setValue(event.getTvCategoriesList());

                    if (event.getTvCategoriesList().isSuccess()) {

                        if (event.getTvCategoriesList() != null) {
                            categoryCount.postValue(event.getTvCategoriesList()
                                    .getCategories().size());

                            saveTvPreferences(event.getTvCategoriesList());
                        } else {
                            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
                        }
                    } else {
                        String errorMsg = event.getTvCategoriesList().getErrorMessage();
                        errorMessage.postValue(errorMsg);
                    }
                } else {
                    errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.no_categories));
                }
            } else {
                errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.tv_null_categories_error));
            }

            // Runs after every non-suppressed result, including the error cases, unless it is the
            // reload that the offers started.
            if (!offersLoaded) {
                loadMore();
            }
        }
    }

    /**
     * Method that saves all required tv shared preferences
     *
     * @param categoriesList list of all categories
     */
    private void saveTvPreferences(TvCategoriesList categoriesList) {
        SharedPreferences preferences = InboxDollarsApplication.getInstance().getSharedPreferences();
        // Three separate edits, each applied asynchronously.
        preferences.edit().putInt("tv_verbosity", categoriesList.getVerbosity())
                .apply();
        preferences.edit().putString("public_id", categoriesList.getIpAddress())
                .apply();
        preferences.edit().putInt("ad_count", categoriesList.getAdCount()).apply();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Live data object for the loaded tv categories
     * @return live data object with the categories list
     */
    public MutableLiveData<TvCategoriesList> getCategoriesData() {
        return categoriesData;
    }

    /**
     * Live data object for storing category count
     * @return live data object with integer value
     */
    public MutableLiveData<Integer> getCategoryCountData() {
        return categoryCount;
    }

    /**
     * Live data object with the message shown when the user is suppressed
     * @return string with suppressed message
     */
    public MutableLiveData<String> getSuppressedMessageData() {
        return suppressedMessage;
    }

    /**
     * Live data object that tells if currently observed user has new categories
     * @return boolean state for new categories
     */
    public MutableLiveData<Boolean> getNewCategoriesData() {
        return newCategoriesFlag;
    }

    /**
     * Live data object that status for error message
     * @return string with error message received from server
     */
    public MutableLiveData<String> getErrorData() {
        return errorMessage;
    }

    /**
     * Live data object with loading status
     * @return boolean loading status
     */
    public MutableLiveData<Boolean> getLoadingData() {
        return loading;
    }

    public MutableLiveData<Boolean> getPromoVisibleData() {
        return promoVisible;
    }

    public MutableLiveData<Boolean> getPromoEnabledData() {
        return promoEnabled;
    }

    public MutableLiveData<String> getSurveyUrlData() {
        return surveyUrl;
    }

    public MutableLiveData<String> getSurveyTitleData() {
        return surveyTitle;
    }

    /**
     * Factory class that provides activity and list type for view model init
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;

        private int listType;

        /**
         * Constructor that assigns all passed data for creating view model
         * @param activityRef activity used by the view model
         * @param tabType int value for tab type
         */
        Factory(BaseActivity activityRef, int tabType) {
            // The activity is held weakly until the view model is created.
            this.activityRef = new WeakReference<>(activityRef);
            listType = tabType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds this view model, whatever class is requested; the cast is unchecked.
            return (T) new TvCategoriesViewModel(activityRef.get(), listType);
        }
    }
}
