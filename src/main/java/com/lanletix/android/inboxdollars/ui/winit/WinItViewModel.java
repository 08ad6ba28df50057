/*
 * Holds the state of the code redemption screen and works with the network layer through an event
 * bus. The constructor registers with the bus and onCleared unregisters. redeemCode raises loading
 * and calls the API, and the result returns as bus events. An error event clears loading. A
 * response event clears loading, publishes the server message, and logs a flow entry when both the
 * activity and a session are present.
 */
package com.lanletix.android.inboxdollars.ui.winit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.WinItResponseEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

/**
 * WinIt view model.
 */
public class WinItViewModel extends ViewModel {
    public MutableLiveData<Boolean> flag = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> responseMessage = new MutableLiveData<>();
    public int flowId;
    /**
     * A weak reference keeps this view model, which can outlive its activity, from keeping the
     * activity alive. Because of that, get() may return null later.
     */
    public WeakReference<BaseActivity> activityRef;

    public WinItViewModel(BaseActivity activity, int flowId) {
        this.activityRef = new WeakReference<>(activity);
        this.flowId = flowId;
        BusProvider.getBus().register(this);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    public MutableLiveData<String> getResponseMessage() {
        return responseMessage;
    }

    /**
     * Sends the given code to be redeemed.
     */
    public void redeemCode(String code) {
        // postValue can be called from any thread, and observers receive the value later on the
        // main thread.
        loading.postValue(true);
        ProviderModule.getApi().redeemCode(flowId, ViewModelRegistry.get(AccountStore.class).getSession(), code);
    }

    /**
     * Track Analytics for Native Screen.
     *
     * @param screenName which we want to track.
     */
    public void trackScreen(String screenName) {
        InboxDollarsApplication.appContext.logScreenView(screenName);
        Logger.log("TRACK " + screenName);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        loading.postValue(false);
    }

    /**
     * Passes the activity and flow id to the constructor. create ignores modelClass and always
     * builds a WinItViewModel, so this factory suits only that class. If the activity is already
     * gone, the view model is built with a null activity.
     */
    public static class Factory2 extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int flowId;

        public Factory2(BaseActivity activity, int flowId) {
            this.activityRef = new WeakReference<>(activity);
            this.flowId = flowId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new WinItViewModel(activityRef.get(), flowId);
        }
    }

    @Subscribe
    public void onWinItResponse(WinItResponseEvent winItResponseEvent) {
        loading.postValue(false);
        // setValue delivers at once, while the loading update at 407 is posted. Observers
        // therefore see the response message before loading turns false.
        responseMessage.setValue(winItResponseEvent.getResponse().getMessage());
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            String session = ViewModelRegistry.get(AccountStore.class).getSession();
            // The flow is logged only when the session is not empty.
            if (!TextUtils.isEmpty(session)) {
                // This uses the literal 35, which matches the fragment's flow id, instead of the
                // flowId field.
                ProviderModule.getTracker().logFlow(35, activity, session,
                        "basics");
            }
        }
    }
}
