/*
 * Loads a page of app offers and exposes the outcome as LiveData for empty, loading, error and
 * list states. loadOffers sets loading, then asks the primary service for a page. The reply comes
 * back through the event bus as an AppOffersEvent, and onOffersEvent sorts it into one of the
 * empty, error or offers values. Bus registration happens in the constructor and is undone in
 * onCleared, and instances come from the nested factory.
 */
package com.lanletix.android.inboxdollars.ui.apps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Offer;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.events.AppOffersEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class AppsViewModel extends ViewModel {
    private WeakReference<BaseActivity> activityRef;
    private int requestId;

    private MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<List<Offer>> offers = new MutableLiveData<>();
    private MutableLiveData<Integer> offerCount = new MutableLiveData<>();

    /**
     * Number of offers asked for in each request; the caller chooses which page.
     */
    static final int pageSize = 30;

    private AppsViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        BusProvider.getInstance().register(this);
    }

    void loadOffers(int page, String country) {
        loading.postValue(true);
        // The session is read from AccountStore on every call, so a changed session applies from
        // the next page request. The activity comes from the weak reference and may be null if it
        // has been collected.
        ProviderModule.providePrimaryService().requestAppOffers(requestId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), pageSize, page, country);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<Boolean> getEmpty() {
        return empty;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<Offer>> getOffers() {
        return offers;
    }

    public MutableLiveData<Integer> getOfferCount() {
        return offerCount;
    }

    @Subscribe
    public void onOffersEvent(AppOffersEvent event){
        // Loading is cleared before branching, so it ends false whatever the reply holds.
        loading.postValue(false);
        OffersList offers = event.getOffersList();
        // The empty check runs before isSuccess, so a non-null list with no items is reported as
        // empty even when its success flag is false; the offers value is left unchanged in that
        // case.
        if(offers != null && offers.isEmpty()){
            empty.postValue(true);
        } else if(offers == null){
            loading.postValue(false);
            // A null list is shown as the generic server_error text from resources.
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if(!offers.isSuccess()){
            loading.postValue(false);
            // The error text comes from the reply itself.
            errorMessage.postValue(offers.getErrorMessage());
        } else {
            // The local variable named offers hides the field, so this.offers is needed to reach
            // the LiveData.
            this.offers.postValue(offers.getOffers());
        }
    }

    public static class AppsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;
        AppsViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull<T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds an AppsViewModel, passing whatever activity the
            // weak reference still holds.
            return (T) new AppsViewModel(activityRef.get(), requestId);
        }
    }
}
