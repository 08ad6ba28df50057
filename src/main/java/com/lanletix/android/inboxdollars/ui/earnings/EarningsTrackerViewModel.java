/*
 * Loads the user's balance broken down by category and publishes the sorted categories, a
 * pending-earnings total and a category total for an earnings screen. A caller gets an instance
 * through ActivityFactory, calls loadBalanceCategories, and reads outcomes from the LiveData
 * getters. The reply arrives as a BalanceByCategoryEvent, which is checked for the isPlutoSwitch
 * flag, a missing body or a failure before the list is sorted and both totals are summed in cents.
 * A separate HomeInfoLoadedEvent refreshes the balance text, falling back to a cached preference
 * when the server sends none. Every output uses postValue, so the handlers may run off the main
 * thread.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.BalanceCategoriesList;
import com.lanletix.android.inboxdollars.models.BalanceCategory;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.PendingEarning;
import com.lanletix.android.inboxdollars.networking.events.BalanceByCategoryEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Collections;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BalanceCategoryComparator;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.Logger;

/**
 * ViewModel for the earnings tracker screen. It is registered on BusProvider to receive bus
 * events, and it hands results to the UI only through LiveData.
 */
public class EarningsTrackerViewModel extends ViewModel {

    /**
     * Fallback balance when neither the event nor the cached "balance" preference supplies one.
     */
    static final String ZERO_AMOUNT = "$0.00";
    private WeakReference<BaseActivity> activityRef;
    private int pageId;
    /**
     * Captured once in the constructor, so a session changed later in AccountStore is not seen by
     * this instance.
     */
    private String session;

    private MutableLiveData<Boolean> sessionExpired = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<BalanceCategoriesList> categoriesData = new MutableLiveData<>();
    private MutableLiveData<Boolean> noPendingEarnings = new MutableLiveData<>();

    private MutableLiveData<String> pendingTotal = new MutableLiveData<>();
    private MutableLiveData<String> categoriesTotal = new MutableLiveData<>();

    /**
     * Balance text from HomeInfoLoadedEvent; unlike the other outputs its getter is
     * package-private.
     */
    private MutableLiveData<String> balance = new MutableLiveData<>();

    /**
     * Private, so instances come from ActivityFactory. Registering here pairs with the unregister
     * in onCleared; events posted before construction are not received.
     */
    private EarningsTrackerViewModel(BaseActivity baseActivity, int pageId) {
        this.activityRef = new WeakReference<>(baseActivity);
        this.pageId = pageId;
        session = ViewModelRegistry.get(AccountStore.class).getSession();
        BusProvider.getInstance().register(this);
    }

    void trackEvent(String event) {
        InboxDollarsApplication.getInstance().trackEvent(event);
        Logger.d("TRACK " + event);
    }

    /**
     * Strips one leading "$" and parses the rest; any exception, including one from a null value,
     * yields 0. For example "$12.50" and "12.50" both give 12.5, while "-$3" gives 0 because the
     * sign comes before the dollar sign.
     */
    double parseAmount(String value) {

        double result = 0;
        try {
            result = Double.parseDouble(value.startsWith("$") ? value.substring(1) : value);
        } catch (Exception e) {
            // do nothing return 0
        }
        return result;
    }

    /**
     * Turns the loading flag on; onBalanceByCategoryEvent turns it off when the reply arrives.
     * Passes whatever the weak reference still holds, which is null once the activity has been
     * collected.
     */
    void loadBalanceCategories() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().getBalanceByCategory(pageId, activityRef.get(), session);
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {

        HomeInfo homeInfo = event.getHomeInfo();
        String freshBalance = homeInfo.getBalance();
        // An empty or null balance from the server falls back to the value cached under "balance",
        // or to "$0.00" when nothing is cached.
        if (!TextUtils.isEmpty(freshBalance)) {
            balance.postValue(freshBalance);
        } else {
            SharedPreferences sharedPref = InboxDollarsApplication.getInstance().getSharedPreferences();
            balance.postValue(sharedPref.getString("balance", ZERO_AMOUNT));
        }
    }

    @Subscribe
    public void onBalanceByCategoryEvent(BalanceByCategoryEvent event) {
        // Loading is cleared first, so every exit below, including the early returns, leaves the
        // spinner off.
        loading.postValue(false);
        BalanceCategoriesList result = event.getBalanceCategoriesList();

        // The Pluto switch check runs before the success check, so a flagged reply only reports an
        // expired session and never an error message.
        if (result != null && result.isPlutoSwitch()) {
            sessionExpired.postValue(true);
            return;
        }

        // A null list means no usable reply and shows the generic server error; an unsuccessful
        // one shows the server's own message.
        if (result == null) {
            loading.postValue(false);
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
            return;
        } else if (result.isSuccess() == false) {
            loading.postValue(false);
            errorMessage.postValue(result.getErrorMessage());
            return;
        }

        // Sorting in place before posting means observers receive the list already ordered by
        // BalanceCategoryComparator.
        sortCategories(result);
        categoriesData.postValue(result);
        updateTotals(result);
    }

    private void updateTotals(BalanceCategoriesList result) {

        // Sums in cents (amount × 100) and rounds once at the end, so the result has at most two
        // decimals. With pending "$1.5" and "2.25": 150 + 225 = 375, rounded 375, divided by 100
        // gives 3.75, posted as "$3.75".
        String formattedTotal = "";
        if (result.getPendingEarnings() != null && result.getPendingEarnings().size() > 0) {
            double total = 0d;
            for (PendingEarning pendingEarning : result.getPendingEarnings()) {
                try {
                    // Only entries flagged pending count, and an amount that fails to parse adds
                    // 0.
                    if (pendingEarning.isPending())
                        total += parseAmount(pendingEarning.getAmount()) * 100;
                } catch (Exception e) {
                    // do nothing; skip pending offer
                }
            }

            formattedTotal = "$";
            formattedTotal += (Math.round(total) / 100d);
            // For ordinary amounts Double.toString gives at least one decimal digit, so one pad
            // zero is enough: 3.5 becomes "$3.5" then "$3.50", and 3.0 becomes "$3.00".
            int decimalPlaces = formattedTotal.substring(formattedTotal.indexOf(".") + 1, formattedTotal.length()).length();
            if (decimalPlaces < 2) {
                formattedTotal += "0";
            }
            pendingTotal.postValue(formattedTotal);
        } else {
            // A null or empty pending list posts this flag instead, and pendingTotal keeps its
            // previous value.
            noPendingEarnings.postValue(true);
        }

        double total = 0;
        if (result.getCategories().size() > 0) {
            for (BalanceCategory balanceCategory : result.getCategories()) {
                try {
                    total += parseAmount(balanceCategory.getBalance()) * 100;
                } catch (Exception e) {
                    // do nothing; skip category
                }
            }
        }

        // A negative sum is shown as "$0.0", then padded to "$0.00". Balances "-3.00" and "1.00"
        // total -200 cents, so "$0.00" is posted.
        double actualTotal = Math.round(total) / 100d;
        formattedTotal = actualTotal >= 0 ? "$" + actualTotal : "$0.0";
        int decimals = formattedTotal.substring(formattedTotal.indexOf(".") + 1, formattedTotal.length()).length();
        if (decimals < 2) {
            formattedTotal += "0";
        }
        categoriesTotal.postValue(formattedTotal);
    }

    private void sortCategories(BalanceCategoriesList categoriesData) {
        int categoriesCount = categoriesData.getCategories().size();
        if (CollectionUtils.isEmpty(categoriesData.getCategories())) {
            return;
        }

        // Sorts the list that getCategories returns, in place; an empty list is left as it is.
        Collections.sort(categoriesData.getCategories(), new BalanceCategoryComparator());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the bus would keep the ViewModel reachable and keep delivering events to it
        // after its screen is gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The getters hand out the MutableLiveData itself, so callers can post to it as well as
     * observe it.
     */
    public MutableLiveData<BalanceCategoriesList> getCategoriesData() {
        return categoriesData;
    }

    public MutableLiveData<String> getPendingTotal() {
        return pendingTotal;
    }

    public MutableLiveData<String> getCategoriesTotal() {
        return categoriesTotal;
    }

    public MutableLiveData<Boolean> getNoPendingEarnings() {
        return noPendingEarnings;
    }

    public MutableLiveData<Boolean> getSessionExpired() {
        return sessionExpired;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<String> getBalance() {
        return balance;
    }

    /**
     * Needed because the ViewModel has no no-argument constructor. create ignores modelClass and
     * always returns an EarningsTrackerViewModel, so the factory must only be used for that class.
     */
    public static class ActivityFactory extends ViewModelProvider.NewInstanceFactory {

        /**
         * Weak, so a factory kept past its activity does not hold it; if the activity is gone when
         * create runs, the ViewModel gets an empty reference.
         */
        private WeakReference<BaseActivity> activityRef;
        private int pageId;

        ActivityFactory(BaseActivity activity, int pageId) {
            activityRef = new WeakReference<>(activity);
            this.pageId = pageId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EarningsTrackerViewModel(activityRef.get(), pageId);
        }
    }
}
