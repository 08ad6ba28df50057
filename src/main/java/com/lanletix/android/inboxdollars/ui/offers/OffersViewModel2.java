/*
 * Loads offers for one category a page at a time and publishes the outcome through LiveData.
 * loadOffers sends a request through ProviderModule, with an offset taken from pageIndex. The
 * reply is not returned but arrives as an OffersEvent on the Otto bus, where onOffersEvent turns
 * it into loading, error, empty-state or page updates. The instance registers on the bus when it
 * is constructed and unregisters in onCleared, so it hears events only while it is alive. The
 * constructor also runs checkSession, which may post a navigation code.
 */
package com.lanletix.android.inboxdollars.ui.offers;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.events.DynamicBaseURLsEvent;
import com.lanletix.android.inboxdollars.networking.events.OffersEvent;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;
import unnamed.PreferencesHelper;
import unnamed.AccountStore;
import unnamed.AppUtils;
import unnamed.TutorialPrefs;
import unnamed.Logger;

public class OffersViewModel2 extends ViewModel {

    /**
     * Number of offers asked for per request, and also the offset step from one page to the next.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * Held weakly so the model does not keep the activity alive. get() returns null once the
     * activity is collected, and that null is passed on to getOffers.
     */
    public WeakReference<BaseActivity> activityRef;
    public int categoryId;

    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Pairs the category id carried by the event with that page's offers.
     */
    public MutableLiveData<Pair<Integer, List<Offer>>> offersPage = new MutableLiveData<>();
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public MutableLiveData<Integer> navigation = new MutableLiveData<>();

    /**
     * Index of the next page to request. It is atomic, so concurrent callers of getAndIncrement
     * each claim a different page.
     */
    public AtomicInteger pageIndex = new AtomicInteger(0);

    public OffersViewModel2(BaseActivity activity, int categoryId) {
        this.activityRef = new WeakReference<>(activity);
        this.categoryId = categoryId;
        BusProvider.getInstance().register(this);
        checkSession();
    }

    public void clearNavigation() {
        // Replaces any pending navigation code with null. Like every postValue here, it is
        // delivered later on the main thread, and only the last of several quick posts reaches
        // observers.
        navigation.postValue(null);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Pair<Integer, List<Offer>>> getOffersPage() {
        return offersPage;
    }

    public MutableLiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public MutableLiveData<Boolean> getShowEmpty() {
        return showEmpty;
    }

    public MutableLiveData<Integer> getNavigation() {
        return navigation;
    }

    public boolean isFullPage(int offerCount) {
        return offerCount >= PAGE_SIZE;
    }

    public void loadOffers(boolean reset, int filterByNetwork, String offerCategory) {
        if(reset) {
            pageIndex.set(0);
        }
        // The offset is read before the index advances. After a reset the first call asks for
        // offset 0 and leaves the index at 1, the next asks for 50, then 100. The index moves when
        // the request is sent, not when the reply arrives.
        int cl = pageIndex.getAndIncrement() * PAGE_SIZE;

        // Cleared only in onOffersEvent, when the reply comes back on the bus.
        loading.postValue(true);
        ProviderModule.getInstance().getOffers(categoryId,
                activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getSession(),
                PAGE_SIZE, cl, filterByNetwork, offerCategory, false);
    }

    public void checkSession() {
        InboxDollarsApplication app = InboxDollarsApplication.appContext;
        String config =  AppUtils.getConfigValue();
        // Posts navigation code 1 when the current config value is absent from tutorial list 1 in
        // the stored preferences. Otherwise navigation is left as it is.
        if (!PreferencesHelper.containsString(TutorialPrefs.getTutorialList(1, app.getPreferences()), config)) {
            navigation.postValue(1);
        }
    }

    public void trackEvent(String scrrenName) {
        InboxDollarsApplication.appContext.logScreenView(scrrenName);
        Logger.log("TRACK " + scrrenName);
    }

    @Subscribe
    public void onBaseDynamicURLsEvent(DynamicBaseURLsEvent event) {
        event.getDynamicBaseURLlist();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onOffersEvent(OffersEvent event) {

        // Cleared before the branches, so every outcome, including the empty state, ends loading.
        loading.postValue(false);

        OffersList ol = event.getOffersList();
        // The switch is tested before isSuccess. A list with the switch set shows the empty state
        // whether it reports success or not, and its offers are not posted.
        if (ol != null && ol.isPlutoSwitch()) {
            showEmpty.postValue(true);

        } else if (ol == null) {
            loading.postValue(false);
            // When no list arrives, the generic server_error string is shown.
            errorMessage.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
        } else if (!ol.isSuccess()) {
            loading.postValue(false);
            errorMessage.postValue(ol.getErrorMessage());

        } else {
            // Uses the event's category id, not this model's categoryId, because every registered
            // instance receives each OffersEvent.
            offersPage.postValue(new Pair<>(event.getCategoryId(), ol.getOffers()));
            totalCount.postValue(ol.getOfferCount());
        }

    }

    public static class OffersViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int categoryId;

        public OffersViewModelFactory(BaseActivity activity, int offerId) {
            this.activityRef = new WeakReference<>(activity);
            this.categoryId = offerId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
             // Builds an OffersViewModel2 through an unchecked cast, whatever modelClass is
             // requested. The activity comes from the weak reference and may be null.
             return (T) new OffersViewModel2(activityRef.get(), categoryId);
        }
    }

}
