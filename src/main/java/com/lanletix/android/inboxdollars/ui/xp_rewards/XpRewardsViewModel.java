/*
 * Loads a user's XP data and prize info for the rewards screen by calling the API and receiving
 * the results as bus events. The view model registers with the bus when it is built and
 * unregisters in onCleared. loadXpData raises loading, and the matching data event clears it and
 * publishes the data. loadPrizeInfo publishes prize info without touching loading. Results go out
 * through live data with postValue, so observers receive them on the main thread.
 */
package com.lanletix.android.inboxdollars.ui.xp_rewards;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.models.UserXPData;
import com.lanletix.android.inboxdollars.models.UserXPPrizeInfo;
import com.lanletix.android.inboxdollars.networking.events.UserXPDataEvent;
import com.lanletix.android.inboxdollars.networking.events.UserXPPrizeInfoEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

/**
 * Xp Rewards view model.
 */
public class XpRewardsViewModel extends ViewModel {
    public MutableLiveData<Boolean> flag = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<UserXPData> xpData = new MutableLiveData<>();
    public MutableLiveData<UserXPPrizeInfo> prizeInfo = new MutableLiveData<>();
    /**
     * Held weakly so this view model does not keep the activity alive. get() may return null once
     * the activity is gone.
     */
    public WeakReference<BaseActivity> activityRef;
    public int flowId;

    public XpRewardsViewModel(BaseActivity activity, int flowId) {
        activityRef = new WeakReference<>(activity);
        this.flowId = flowId;
        BusProvider.getBus().register(this);
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    public MutableLiveData<UserXPPrizeInfo> getPrizeInfo() {
        return prizeInfo;
    }

    public MutableLiveData<UserXPData> getXpData() {
        return xpData;
    }

    public void loadXpData() {
        loading.postValue(true);
        // Whatever get() returns is passed to the API as is, including null after the activity is
        // gone.
        ProviderModule.getApi().fetchUserXpData(flowId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public void loadPrizeInfo() {
        // Passes the fixed value 43 as the first argument instead of flowId.
        ProviderModule.getApi().fetchPrizeInfo(43, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onUserXPDataEvent(UserXPDataEvent event) {
        // Clears the loading state raised by loadXpData. Prize info events leave loading
        // unchanged.
        loading.postValue(false);
        xpData.postValue(event.getXp());
    }

    @Subscribe
    public void onUserXPPrizeInfoEvent(UserXPPrizeInfoEvent event) {
        prizeInfo.postValue(event.getInfo());
    }

    /**
     * Passes the activity and flow id to the constructor. create ignores modelClass and always
     * builds an XpRewardsViewModel, so this factory suits only that class.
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
            return (T) new XpRewardsViewModel(activityRef.get(), flowId);
        }
    }
}
