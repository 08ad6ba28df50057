/*
 * Holds the screen state for one app offer's detail view as LiveData. loadOffer unpacks an Offer
 * from a Bundle and publishes the offer with its title, URL and out-of-app flag, while showLoading
 * and hideLoading drive a loading flag. Instances come only from the nested factory, which passes
 * a weakly held activity and a request id. The view model registers with the event bus when built
 * and unregisters in onCleared.
 */
package com.lanletix.android.inboxdollars.ui.apps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Offer;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.lang.ref.WeakReference;

import unnamed.Logger;
import unnamed.BusProvider;

public class AppDetailsViewModel extends ViewModel {
    /**
     * Held weakly so the view model, which can outlive its activity, does not keep the activity
     * from being collected; get() returns null once it has been.
     */
    private WeakReference<BaseActivity> activityRef;
    private int requestId;

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Offer> offer = new MutableLiveData<>();
    private MutableLiveData<String> offerTitle = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> offerUrl = new MutableLiveData<>();
    private MutableLiveData<Boolean> openOutsideApp = new MutableLiveData<>();

    /**
     * Private, so the nested factory is the only way to build one; the register call here is
     * paired with the unregister in onCleared.
     */
    private AppDetailsViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        BusProvider.getInstance().register(this);
    }

    /**
     * The bundle must carry an Offer under "apps_offers_details". getName() is called with no
     * null check, so a missing entry throws here.
     */
    void loadOffer(Bundle bundle) {
        Offer selectedOffer = (Offer) bundle.getSerializable("apps_offers_details");
        // postValue may be called off the main thread; observers receive these four values on a
        // later main-thread pass, not during this call.
        offer.postValue(selectedOffer);
        offerTitle.postValue(selectedOffer.getName());
        offerUrl.postValue(selectedOffer.getOfferUrl());
        openOutsideApp.postValue(selectedOffer.isLinkOutOfApp());
    }

    void showLoading(String tag) {
        // setValue updates at once and must run on the main thread, unlike the postValue calls in
        // loadOffer.
        loading.setValue(true);
    }

    void hideLoading(String tag) {
        loading.setValue(false);
    }

    void trackEvent(String event) {
        // Forwards the event name to the application tracker and also logs it with a TRACK prefix.
        InboxDollarsApplication.getInstance().trackEvent(event);
        Logger.d("TRACK " + event);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // Undoes the registration made in the constructor, so the bus drops its reference to this
        // cleared instance.
        BusProvider.getInstance().unregister(this);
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

    public MutableLiveData<String> getOfferTitle() {
        return offerTitle;
    }

    public MutableLiveData<String> getOfferUrl() {
        return offerUrl;
    }

    public MutableLiveData<Boolean> getOpenOutsideApp() {
        return openOutsideApp;
    }

    public static class AppDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;
        AppDetailsViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull<T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not read: an AppDetailsViewModel is always built and cast to T, so
            // this factory only fits requests for that class. If the activity has already been
            // collected, the view model is given a null activity.
            return (T) new AppDetailsViewModel(activityRef.get(), requestId);
        }
    }
}
