/*
 * Loads the offers for the finished-survey screen and then the user's balance, and exposes the
 * results through LiveData. loadOffers posts loading, reads the location id from the activity's
 * preferences and requests offers. The OffersEvent handler publishes the list and only then asks
 * for the balance. The BalanceEvent handler ends loading and either stores the balance or posts an
 * error. The instance gets both events through the bus from construction until onCleared, and it
 * is built only through the nested factory.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.events.BalanceEvent;
import com.lanletix.android.inboxdollars.networking.events.OffersEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BusProvider;
import unnamed.Logger;

public class ProfileSurveyCompletedViewModel extends ViewModel {
    /**
     * A weak reference, so the view model does not hold the activity alive; get() is called again
     * at each use.
     */
    private WeakReference<BaseActivity> activityRef;
    /**
     * Passed unchanged with every service request this view model makes.
     */
    private int requestId;

    private MutableLiveData<Boolean> completed = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<OffersList> offers = new MutableLiveData<>();

    /**
     * Fallback for the SURVEY_LOCATION_ID preference when no value is stored.
     */
    private static final int DEFAULT_SURVEY_LOCATION_ID = 234;

    private ProfileSurveyCompletedViewModel(BaseActivity activity, int requestId){
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        // Registering lets the bus deliver OffersEvent and BalanceEvent to the @Subscribe methods;
        // onCleared undoes it.
        BusProvider.getInstance().register(this);
    }

    void loadOffers(){
        // Loading is cleared only in onBalanceEvent, so the indicator covers both the offers
        // request and the balance request that follows it.
        loading.postValue(true);
        int locationId = activityRef.get().getSharedPreferences().getInt("SURVEY_LOCATION_ID", DEFAULT_SURVEY_LOCATION_ID);
        ProviderModule.providePrimaryService().requestOffers(requestId, activityRef.get(),ViewModelRegistry.get(AccountStore.class).getToken(), locationId);
    }

    @Subscribe
    public void onOffersEvent(OffersEvent event){
        offers.postValue(event.getOffersList());
        // The balance is requested only after offers arrive, which chains the two calls in
        // sequence.
        ProviderModule.providePrimaryService().requestBalance(requestId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getToken());
    }

    @Subscribe
    public void onBalanceEvent(BalanceEvent event){
        loading.postValue(false);

        // Session expiry flags completed but does not return, so the success or error branch below
        // still runs for the same response.
        if(event.getBalanceResponse() != null && event.getBalanceResponse().isSessionExpired()){
            completed.postValue(true);
        }

        if(event.getBalanceResponse() != null){
            if(event.getBalanceResponse().isSuccess()) {
                saveBalance(event.getBalanceResponse().getBalance());
            } else {
                errorMessage.postValue(event.getBalanceResponse().getMessage());
            }
        } else {
            // A null response means no usable reply, so the generic server_error string is shown.
            errorMessage.postValue(activityRef.get().getString(R.string.server_error));
        }
    }

    /**
     * Writes the balance string under the "balance" key in the activity's preferences; apply()
     * commits asynchronously.
     */
    private void saveBalance(String balance) {
        SharedPreferences preferences = activityRef.get().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("balance", balance);
        editor.apply();
    }

    void trackEvent(String event){
        InboxDollarsApplication.getInstance().trackEvent(event);
        Logger.d("TRACK " + event);
    }

    public MutableLiveData<Boolean> getCompleted() {
        return completed;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<OffersList> getOffers() {
        return offers;
    }

    public static class ProfileSurveyCompletedViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;

        ProfileSurveyCompletedViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Builds this view model whatever modelClass is passed, taking the activity from the
            // factory's weak reference at creation time.
            return (T) new ProfileSurveyCompletedViewModel(activityRef.get(), requestId);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Stops bus delivery, so events are not posted to a view model that is no longer in use.
        BusProvider.getInstance().unregister(this);
    }
}
