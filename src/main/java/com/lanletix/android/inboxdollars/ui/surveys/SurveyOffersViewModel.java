/*
 * Backs the survey offers screen. loadOffers picks a location id and asks the primary service to
 * select it. An OffersEvent posts the offers and starts an openSurvey request. A BalanceEvent
 * clears loading, raises the bonus flag, and either stores the balance or posts an error. Every
 * service call uses the placement given to the constructor; the loadOffers argument only chooses
 * the default location.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.events.BalanceEvent;
import com.lanletix.android.inboxdollars.networking.events.OffersEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class SurveyOffersViewModel extends ViewModel {

    /**
     * Default location ids, used only when the stored value equals the UNSET_LOCATION sentinel of
     * 0.
     */
    public static final int OFFERS_LOCATION_A = 234;
    public static final int OFFERS_LOCATION_B = 286;
    public static final int UNSET_LOCATION = 0;
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<OffersList> offers = new MutableLiveData<>();
    public MutableLiveData<Boolean> bonusAvailable = new MutableLiveData<>();
    public WeakReference<BaseActivity> activityRef;
    public int offerPlacement;

    public SurveyOffersViewModel(BaseActivity context, int placement) {
        this.activityRef = new WeakReference<>(context);
        this.offerPlacement = placement;
        BusProvider.getInstance().register(this);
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

    public MutableLiveData<Boolean> getBonusAvailable() {
        return bonusAvailable;
    }

    public void loadOffers(int placement) {
        loading.postValue(true);

        // SURVEY_LOCATION_ID is the key SurveyQuestionsViewModel writes in onSurveysLoaded.
        // Reading it needs a live activity, since get() is dereferenced directly.
        int loc = activityRef.get().getAppPreferences().getInt("SURVEY_LOCATION_ID", UNSET_LOCATION);
        if (loc == UNSET_LOCATION) {
            // For example, with nothing stored, placement 1 or 308894 gives 286 and placement 5
            // gives 234; a stored 500 is used whatever the placement.
            if (placement == 1 || placement == 308894) {
                loc = OFFERS_LOCATION_B;
            } else {
                loc = OFFERS_LOCATION_A;
            }
        }

        // The request uses offerPlacement from the constructor, not the placement argument.
        ProviderModule.providePrimaryService().selectLocation(offerPlacement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), loc);
    }

    public void trackEvent(String eventName) {
        InboxDollarsApplication.instance.logScreenView(eventName);
        Logger.log("TRACK " + eventName);
    }

    public void saveBalance(String balance) {
        SharedPreferences mSharedPreferences = activityRef.get().getAppPreferences();
        SharedPreferences.Editor spEditor = mSharedPreferences.edit();
        spEditor.putString("balance", balance);
        // apply() writes in the background; a read made straight after it on the same
        // SharedPreferences instance already sees the new value.
        spEditor.apply();
    }

    @Subscribe
    public void onBalanceEvent(BalanceEvent event) {
        loading.postValue(false);
        // bonusAvailable is only ever posted true in this class; nothing here resets it.
        if (event.getResponse() != null && event.getResponse().isPlutoSwitch()) {
            bonusAvailable.postValue(true);
        }
        if (event.getResponse() != null) {
            if (event.getResponse().isSuccess()) {
                saveBalance(event.getResponse().getBalance());
            } else {
                errorMessage.postValue(event.getResponse().getErrorMessage());
            }
        } else {
            // A null response falls back to the generic server error string, which again needs the
            // activity to be alive.
            errorMessage.postValue(activityRef.get().getString(R.string.server_error));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onOffersEvent(OffersEvent event) {
        offers.postValue(event.getResponse());
        // loading is not cleared here; onBalanceEvent is the only handler in this class that posts
        // false.
        ProviderModule.providePrimaryService().openSurvey(offerPlacement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public static class SurveyOffersFactory extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int placement;

        public SurveyOffersFactory(BaseActivity context, int placement) {
            this.activityRef = new WeakReference<>(context);
            this.placement = placement;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a SurveyOffersViewModel with the stored
            // activity and placement.
            return (T) new SurveyOffersViewModel(activityRef.get(), placement);
        }
    }
}
