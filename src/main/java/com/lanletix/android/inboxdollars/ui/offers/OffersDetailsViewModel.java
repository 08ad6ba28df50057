/*
 * Holds the state of one offer details screen as LiveData and fills it from the Otto bus.
 * loadOffer marks the screen as loading and asks the primary service for the offer. The reply
 * arrives later as an OfferDetailsEvent, and onOfferEvent sorts it into completed, error or
 * success. The constructor is private, so code outside this class gets an instance through the
 * nested factory. The bus registration made in the constructor lasts until onCleared.
 */
package com.lanletix.android.inboxdollars.ui.offers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Offer;
import com.lanletix.android.inboxdollars.networking.events.OfferDetailsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class OffersDetailsViewModel extends ViewModel {

    /**
     * Set to true only when the returned offer reports itself complete; no other branch touches
     * it.
     */
    private MutableLiveData<Boolean> completed = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> success = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Offer> offer = new MutableLiveData<>();

    /**
     * Weak so the view model, which outlives configuration changes, does not keep a destroyed
     * activity reachable; get() can then return null.
     */
    private WeakReference<BaseActivity> activityRef;
    private int requestCode;

    private OffersDetailsViewModel(BaseActivity activity, int requestCode) {
        this.activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
        // Registration lets the bus deliver OfferDetailsEvent to onOfferEvent; onCleared undoes
        // it.
        BusProvider.getBus().register(this);
    }

    void loadOffer(int id) {
        loading.postValue(true);
        // The offer is not returned here but arrives through the bus; the activity passed along
        // may be null if it has already been collected.
        ProviderModule.providePrimaryService().fetchOffer(requestCode, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getSessionToken(), id);
    }

    @Subscribe
    public void onOfferEvent(OfferDetailsEvent event) {
        loading.postValue(false);
        Offer offerResult = event.getOffer();
        // Posted before the checks, so observers of offer receive it on every path, null included.
        offer.postValue(offerResult);

        // The completed check comes first, so a complete offer ends here even when isSuccess is
        // false: complete and not successful posts completed true and no error.
        if (offerResult != null && offerResult.isComplete()) {
            completed.postValue(true);
        } else if (offerResult == null) {
            loading.postValue(false);
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if (!offerResult.isSuccess()) {
            loading.postValue(false);
            errorMessage.postValue(offerResult.getErrorMessage());
        } else {
            success.postValue(true);
            offer.postValue(offerResult);
        }
    }

    void logEvent(String eventName) {
        InboxDollarsApplication.getInstance().trackEvent(eventName);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Offer> getOffer() {
        return offer;
    }

    public MutableLiveData<Boolean> getCompleted() {
        return completed;
    }

    public MutableLiveData<Boolean> getSuccess() {
        return success;
    }

    public static class OffersDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int requestCode;

        OffersDetailsViewModelFactory(BaseActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds an OffersDetailsViewModel; the activity may
            // already be gone, giving null.
            return (T) new OffersDetailsViewModel(activityRef.get(), requestCode);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the bus from holding and calling this instance once its owner is finished with it.
        BusProvider.getBus().unregister(this);
    }
}
